/*
 * Pairs a result code with an app update response; ScreenState reads shop.hasNewVersion from it.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.AppUpdateResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopResult {
    public AppUpdateResponse shop;
    public ResultCode status;

    public ShopResult(ResultCode status, AppUpdateResponse shop) {
        this.status = status;
        this.shop = shop;
    }
}
