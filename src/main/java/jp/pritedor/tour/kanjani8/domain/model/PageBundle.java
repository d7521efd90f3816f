/*
 * Carries a list of TargetRequest.VenueTarget entries together with a boolean named changed.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

public final class PageBundle {
    public List<TargetRequest.VenueTarget> targets;
    public boolean changed;

    public PageBundle(List<TargetRequest.VenueTarget> targets, boolean changed) {
        this.targets = targets;
        this.changed = changed;
    }
}
