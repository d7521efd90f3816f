/*
 * Pairs a result code with an update-check response, plus five booleans that callers set
 * afterward.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class SessionResult {
    public ResultCode status;
    public UpdateCheckResponse detail;
    public boolean isCached;
    public boolean isEmpty;
    public boolean isLoaded;
    public boolean isRefreshing;
    public boolean hasError;

    /**
     * Only status and detail are set here; the five flags stay false until assigned.
     */
    public SessionResult(ResultCode status, UpdateCheckResponse detail) {
        this.status = status;
        this.detail = detail;
    }
}
