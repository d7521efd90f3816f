/*
 * Serializable holder for one concert stage, with public fields and no logic beyond construction.
 * The no-argument constructor leaves every field at its default and is what ConcertStageSchema
 * uses before filling fields from a cursor row. The other constructor copies the API response and,
 * as a side effect, writes both stage colors into the app's shared preferences, so building one
 * from a response changes stored preferences even if the object is never saved.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.content.SharedPreferences;

import java.io.Serializable;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;

public class ConcertStage  implements Serializable {
    /** Title of tour */
    public String tourTitle;

    /** Id of tour */
    public String tourId;

    public long startDatetime;

    public long endDatetime;

    public long publishStartDatetime;

    public long publishEndDatetime;

    /** Foreground color. */
    public String foregroundColor;

    /** Background color. */
    public String backgroundColor;

    public String beforeImageFileName;

    public String checkinImageFileName;

    public String afterImageFileName;

    public long beforeImageUpdateDate;

    /**
     * None of the six *Before fields is copied by the response constructor, so they stay 0 unless
     * set elsewhere or read from the database.
     */
    public long beforeImageUpdateDateBefore;

    public long checkinImageUpdateDate;

    public long checkinImageUpdateDateBefore;

    public long afterImageUpdateDate;

    public long afterImageUpdateDateBefore;

    public String concertStageId;

    public ConcertStage() {
    }

    public ConcertStage(ConcertDataResponse.ConcertStage cs) {
        this.concertStageId = cs.concertStageId;
        this.tourTitle = cs.tourTitle;
        this.tourId = cs.tourId;
        this.startDatetime = cs.startDate;
        this.endDatetime = cs.endDate;
        this.publishStartDatetime = cs.publishStartDatetime;
        this.publishEndDatetime = cs.publishEndDatetime;
        this.foregroundColor = cs.foregroundColor;
        this.backgroundColor = cs.backgroundColor;
        this.beforeImageFileName = cs.beforeImageFileName;
        this.checkinImageFileName = cs.checkinImageFileName;
        this.afterImageFileName = cs.afterImageFileName;
        this.beforeImageUpdateDate = cs.beforeImageUpdateDate;
        this.checkinImageUpdateDate = cs.checkinImageUpdateDate;
        this.afterImageUpdateDate = cs.afterImageUpdateDate;

        // Mode 0 is Context.MODE_PRIVATE. Each key gets its own edit() and apply(), so the two
        // writes are committed separately and asynchronously.
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", 0);

        // Store the stage colors in the preferences
        sp.edit().putString("concert_stage_foreground_color_key", this.foregroundColor).apply();
        sp.edit().putString("concert_stage_background_color_key", this.backgroundColor).apply();
    }
}
