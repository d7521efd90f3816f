/*
 * Tracks several result codes, all starting at Success, plus flags; its methods derive overall
 * success and whether a retry applies.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class StatusSet {
    private boolean isDirty = false;
    public boolean enabled = true;
    public boolean busy = false;

    public ResultCode fetchStatus = ResultCode.Success;
    public ResultCode loginStatus = ResultCode.Success;
    public ResultCode cartStatus = ResultCode.Success;
    public ResultCode syncStatus = ResultCode.Success;

    /**
     * Only the login, cart and sync codes count here; fetchStatus is not consulted.
     */
    public final boolean isAllSucceeded() {
        return loginStatus == ResultCode.Success &&
                cartStatus == ResultCode.Success &&
                syncStatus == ResultCode.Success;
    }

    /**
     * For example, cartStatus failed with enabled true gives true, and all three Success gives
     * false.
     */
    public final boolean isRetryable() {
        return !isAllSucceeded() && enabled;
    }
}
