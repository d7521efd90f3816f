/*
 * Pairs a result code with a check-in area response, so callers can check status before reading
 * data.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.CheckinAreaResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ResultWithData {
    public ResultCode status;
    public CheckinAreaResponse data;

    public ResultWithData(ResultCode status, CheckinAreaResponse data) {
        this.status = status;
        this.data = data;
    }
}
