/*
 * Holds one memo with a result code that defaults to Success.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopCoupon {
    public Memo shop;
    public ResultCode status = ResultCode.Success;
}
