/*
 * Pairs a result code with a result response, so callers can check status before reading detail.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.ResultResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class DetailResult {
    public ResultResponse detail;
    public ResultCode status;

    public DetailResult(ResultCode status, ResultResponse detail) {
        this.status = status;
        this.detail = detail;
    }
}
