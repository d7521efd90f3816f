/*
 * Pairs a result code with a list of dictionary entries, so callers check status before reading
 * products.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ProductList {
    public ResultCode status;
    public List<Dictionary> products;

    public ProductList(ResultCode status, List<Dictionary> products) {
        this.status = status;
        this.products = products;
    }
}
