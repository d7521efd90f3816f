/*
 * Carries a category response with a result code and a fromCache flag that marks where the data
 * came from.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.CategoryResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ProductDetail {
    public CategoryResponse product;
    public boolean fromCache;
    public ResultCode status;

    /**
     * The argument order is status, product, then fromCache.
     */
    public ProductDetail(ResultCode status, CategoryResponse product, boolean fromCache) {
        this.status = status;
        this.product = product;
        this.fromCache = fromCache;
    }
}
