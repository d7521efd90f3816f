/*
 * Carries a list of Information items together with a private result code chosen by the
 * constructor used.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ItemListResult {
    public List<Information> items;
    private ResultCode status;

    /**
     * The empty form means failure: status becomes InternalError and items stays null.
     */
    public ItemListResult() {
        status = ResultCode.InternalError;
    }

    /**
     * Passing items marks the result Success, even when the list is empty.
     */
    public ItemListResult(List<Information> items) {
        this.items = items;
        this.status = ResultCode.Success;
    }
}
