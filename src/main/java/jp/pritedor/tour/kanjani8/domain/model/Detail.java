/*
 * Pairs a result code with a category list, so callers can check status before using detail.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.CategoryList;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class Detail {
    public CategoryList detail;
    public ResultCode status;

    /**
     * The status argument comes first.
     */
    public Detail(ResultCode status, CategoryList detail) {
        this.status = status;
        this.detail = detail;
    }
}
