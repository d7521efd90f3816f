/*
 * Pairs a result code with a ready flag that ScreenState.needsRefresh reads within this package.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class StatusFlag {
    boolean ready;
    public ResultCode status;

    public StatusFlag(ResultCode status, boolean ready) {
        this.status = status;
        this.ready = ready;
    }
}
