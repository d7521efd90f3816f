/*
 * Pairs a private result code with a public timestamp, both set only here.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class TimedStatus {
    private ResultCode status;
    public long timestamp;

    public TimedStatus(ResultCode status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }
}
