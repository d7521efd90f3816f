/*
 * Gson model of an update check reply. It has one long timestamp per data category (concert,
 * venue, schedule, goods, category, information, app version, QA, manual) and a smart AR switch.
 * It also has a list of content items, each giving a media file, its download URL, placement,
 * timing and chroma key settings.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class UpdateCheckResponse {
  /**
   * Primitive longs read as 0 when a key is missing, so a missing stamp cannot be told apart from
   * an explicit 0.
   */
  @SerializedName("concert_update_date")
  public long concertUpdateDate;

  @SerializedName("sales_venue_update_date")
  public long salesVenueUpdateDate;

  @SerializedName("sales_schedule_update_date")
  public long salesScheduleUpdateDate;

  @SerializedName("goods_update_date")
  public long goodsUpdateDate;

  @SerializedName("category_update_date")
  public long categoryUpdateDate;

  @SerializedName("information_update_date")
  public long informationUpdateDate;

  @SerializedName("app_version_update_date")
  public long appVersionUpdateDate;

  @SerializedName("qa_update_date")
  public long qaUpdateDate;

  @SerializedName("manual_update_date")
  public long manualUpdateDate;

  /**
   * Read from is_enable_smart_ar, and false when absent.
   */
  @SerializedName("is_enable_smart_ar")
  public boolean smartArEnabled;

  /**
   * Empty by default when Gson uses the no-argument constructor, though an explicit JSON null
   * still gives null.
   */
  @SerializedName("contents")
  public List<ContentItem> contents = new ArrayList<>();

  /**
   * Every field is boxed or a String, so each absent key stays null. Callers must null-check
   * before unboxing rather than expect 0 or false.
   */
  public static final class ContentItem {
    @SerializedName("contents_type")
    public Integer contentsType;

    @SerializedName("dictionary_update_date")
    public Long dictionaryUpdateDate;

    @SerializedName("movie_update_date")
    public Long movieUpdateDate;

    @SerializedName("movie_file_name")
    public String movieFileName;

    /**
     * The JSON key is download_url_for_app, not download_url.
     */
    @SerializedName("download_url_for_app")
    public String downloadUrl;

    /**
     * Position and rotation are separate Integers per axis, and each one can be null on its own.
     */
    @SerializedName("x_position")
    public Integer xPosition;

    @SerializedName("y_position")
    public Integer yPosition;

    @SerializedName("z_position")
    public Integer zPosition;

    @SerializedName("x_rotate")
    public Integer xRotate;

    @SerializedName("y_rotate")
    public Integer yRotate;

    @SerializedName("z_rotate")
    public Integer zRotate;

    /**
     * delay and fadeIn are Doubles, so fractional values survive, unlike the integer frame fields.
     */
    @SerializedName("delay")
    public Double delay;

    @SerializedName("fade_in")
    public Double fadeIn;

    @SerializedName("loop")
    public Boolean loop;

    @SerializedName("end_frame")
    public Integer endFrame;

    @SerializedName("out_frame")
    public Integer outFrame;

    @SerializedName("size")
    public Integer size;

    @SerializedName("chromakey")
    public Boolean chromakey;

    @SerializedName("sound")
    public Boolean sound;

    /**
     * The color is kept as the raw string from the reply, while chromakey is the separate on/off
     * flag.
     */
    @SerializedName("chromakeycolor")
    public String chromakeyColor;

    @SerializedName("trigger")
    public Integer trigger;

    /**
     * Boxed, unlike the primitive long publish window in ConcertStage, so a missing bound stays
     * null.
     */
    @SerializedName("publish_start_datetime")
    public Long publishStartDatetime;

    @SerializedName("publish_end_datetime")
    public Long publishEndDatetime;
  }
}
