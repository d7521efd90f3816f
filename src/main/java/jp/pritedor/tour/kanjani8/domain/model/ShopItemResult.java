/*
 * Pairs a result code with one sales-date entity.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopItemResult {
    public GoodsSalesDate item;
    public ResultCode status;

    public ShopItemResult(ResultCode status, GoodsSalesDate item) {
        this.status = status;
        this.item = item;
    }
}
