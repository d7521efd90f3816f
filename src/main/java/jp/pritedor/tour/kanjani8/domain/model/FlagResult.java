/*
 * Carries a result code with a boolean; the constructor takes status before the flag.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class FlagResult {
    public boolean enabled;
    public ResultCode status;

    public FlagResult(ResultCode status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }
}
