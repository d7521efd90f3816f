/*
 * Wraps one result code, which is private and set only at construction.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ErrorHolder {
    private ResultCode status;

    public ErrorHolder(ResultCode status) {
        this.status = status;
    }
}
