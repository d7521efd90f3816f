/*
 * Pairs a result code with a message string for display or logging.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class StatusMessage {
    public ResultCode status;
    public String message;

    public StatusMessage(ResultCode status, String message) {
        this.status = status;
        this.message = message;
    }
}
