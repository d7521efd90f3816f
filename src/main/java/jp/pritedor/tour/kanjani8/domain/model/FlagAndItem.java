/*
 * Pairs a readiness boolean with signed URL parameters; both are set here and stay publicly
 * mutable.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;

public final class FlagAndItem {
    public boolean ready;
    public SignedUrlParams item;

    public FlagAndItem(boolean ready, SignedUrlParams item) {
        this.ready = ready;
        this.item = item;
    }
}
