/*
 * Gson shapes for a venue response, where an envelope holds result_venues entries and an optional
 * error message.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VenueResponse {
    /**
     * When a field's key is absent from the JSON, Gson leaves it null, so callers should check
     * both venues and error.
     */
    public static class VenueEnvelope {
        @SerializedName(value = "result_venues")
        public List<VenueItem> venues;
        @SerializedName(value = "error")
        public ErrorBody error;
    }

    public static final class VenueItem {
        @SerializedName(value = "sales_venue_id")
        public String venueId;
        @SerializedName(value = "receive")
        public Boolean receivable;
    }

    public static final class ErrorBody {
        @SerializedName(value = "message")
        public String message;
    }

}
