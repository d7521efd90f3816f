/*
 * Holds one memo with a result code that is Success unless the constructor is given another.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopStatus {
    public Memo shop;
    public ResultCode status = ResultCode.Success;

    public ShopStatus() {
    }

    /**
     * Leaves shop null; meant for carrying just a status.
     */
    public ShopStatus(ResultCode status) {
        this.status = status;
    }
}
