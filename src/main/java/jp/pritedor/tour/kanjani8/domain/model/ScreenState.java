/*
 * Gathers several results for one screen, and its methods decide from them whether to reload and
 * which payloads can be used.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ScreenState {
    public StatusFlag state;
    public ProductResult productResult;
    public SessionResult venueResult;
    public ShopResult shopResult;

    /**
     * True when state is null, failed, or has ready set; for example Success with ready false
     * gives false.
     */
    public final boolean needsRefresh() {
        return state == null || state.status != ResultCode.Success || state.ready;
    }

    /**
     * Needs a non-null result, a Success status and a non-null detail.
     */
    public final boolean hasPayload() {
        return venueResult != null && venueResult.status == ResultCode.Success && venueResult.detail != null;
    }

    public final boolean hasOptionalPayload() {
        return shopResult != null && shopResult.status == ResultCode.Success && shopResult.shop != null;
    }

    /**
     * hasOptionalPayload runs first so that shop is known to be non-null before hasNewVersion is
     * read.
     */
    public final boolean hasEnabledOptional() {
        return hasOptionalPayload() && shopResult.shop.hasNewVersion;
    }
}
