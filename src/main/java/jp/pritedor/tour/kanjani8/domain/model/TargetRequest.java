/*
 * Request body that Gson writes with the private list under the key target_venues, each entry
 * carrying sales_venue_id and receive.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TargetRequest {
    @SerializedName(value = "target_venues")
    private List<VenueTarget> targets;

    public TargetRequest(List<VenueTarget> targets) {
        this.targets = targets;
    }

    /**
     * One venue id with a boxed receive flag; a null receive is left out by Gson's default
     * settings.
     */
    public static final class VenueTarget {
        @SerializedName(value = "sales_venue_id")
        public String venueId;
        @SerializedName(value = "receive")
        public Boolean receive;

        public VenueTarget(String venueId, Boolean receive) {
            this.venueId = venueId;
            this.receive = receive;
        }

    }
}
