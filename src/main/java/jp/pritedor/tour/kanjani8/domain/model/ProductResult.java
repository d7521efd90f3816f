/*
 * Pairs a result code with a User entity.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ProductResult {
    /**
     * Every construction replaces this Success default, since the only constructor assigns status.
     */
    public ResultCode status = ResultCode.Success;
    public User product;

    public ProductResult(ResultCode status, User product) {
        this.status = status;
        this.product = product;
    }
}
