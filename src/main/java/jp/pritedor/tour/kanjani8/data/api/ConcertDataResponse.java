/*
 * Gson model of the concert data reply, nesting stages, then their sales venues, then each venue's
 * schedules, goods and goods categories. Goods refer to categories by the goodsCategoryId value,
 * and each goods entry holds its own image files. Fields whose names start with local carry no
 * @SerializedName, so Gson reads them only from keys spelled exactly like the field.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ConcertDataResponse {

  /**
   * Has no initializer, so unlike the nested lists this is null when the key is absent.
   */
  @SerializedName("concert_stage")
  public List<ConcertStage> concertStages;

  /**
   * One stage: IDs and title, a start/end pair and a publish window as longs, two color strings,
   * and before, checkin and after image names with update stamps.
   */
  public static final class ConcertStage {
    @SerializedName("concert_stage_id")
    public String concertStageId;

    @SerializedName("tour_title")
    public String tourTitle;

    @SerializedName("tour_id")
    public String tourId;

    /**
     * This is a primitive long, so a missing key reads as 0 rather than null. The same holds for
     * every long, int and boolean field in this file.
     */
    @SerializedName("start_date")
    public long startDate;

    @SerializedName("end_date")
    public long endDate;

    @SerializedName("publish_start_datetime")
    public long publishStartDatetime;

    @SerializedName("publish_end_datetime")
    public long publishEndDatetime;

    @SerializedName("foreground_color")
    public String foregroundColor;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("before_image_file_name")
    public String beforeImageFileName;

    @SerializedName("checkin_image_file_name")
    public String checkinImageFileName;

    @SerializedName("after_image_file_name")
    public String afterImageFileName;

    @SerializedName("before_image_update_date")
    public long beforeImageUpdateDate;

    @SerializedName("checkin_image_update_date")
    public long checkinImageUpdateDate;

    @SerializedName("after_image_update_date")
    public long afterImageUpdateDate;

    /**
     * Starts empty, so a stage without venues gets an empty list, not null, when Gson uses the
     * no-argument constructor.
     */
    @SerializedName("sales_venue")
    public List<SalesVenue> salesVenues = new ArrayList<>();
  }

  /**
   * A sales venue with its notification default and three lists, each starting empty.
   */
  public static final class SalesVenue {
    @SerializedName("sales_venue_id")
    public String salesVenueId;

    public String localName;

    @SerializedName("name")
    public String name;

    @SerializedName("default_notification")
    public boolean defaultNotification;

    @SerializedName("sales_schedule")
    public List<SalesSchedule> salesSchedules = new ArrayList<>();

    @SerializedName("goods_master")
    public List<GoodsItem> goodsMasters = new ArrayList<>();

    @SerializedName("goods_category")
    public List<GoodsCategory> goodsCategories = new ArrayList<>();
  }

  public static final class SalesSchedule {
    @SerializedName("sales_schedule_id")
    public String salesScheduleId;

    @SerializedName("sales_date")
    public long salesDate;

    /**
     * This is a boxed Long, unlike the other times here, so an absent opening time stays null and
     * must be checked before unboxing.
     */
    @SerializedName("opening_time")
    public Long openingTime;

    @SerializedName("start_checkin_time")
    public long startCheckinTime;

    @SerializedName("end_checkin_time")
    public long endCheckinTime;

    @SerializedName("sales_starttime")
    public long salesStartTime;

    /**
     * Also boxed, so a schedule may lack a sales end time, while salesStartTime falls back to 0
     * when absent.
     */
    @SerializedName("sales_endtime")
    public Long salesEndTime;

    @SerializedName("presales_flag")
    public boolean presalesFlag;

    /**
     * Unannotated, so Gson reads it only under the key localStatus.
     */
    public String localStatus;

    @SerializedName("group_id")
    public int groupId;
  }

  public static final class GoodsItem {
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * Image entries for this goods item, empty by default.
     */
    @SerializedName("goods_images")
    public List<ImageFile> goodsImages = new ArrayList<>();

    @SerializedName("goods_category_id")
    public String goodsCategoryId;

    public String localName;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public int price;

    @SerializedName("description")
    public String description;

    @SerializedName("sort_order_parent")
    public int sortOrderParent;

    @SerializedName("sort_order_child")
    public int sortOrderChild;

    /**
     * An int, so an absent limit reads as 0.
     */
    @SerializedName("purchase_limit")
    public int purchaseLimit;

    @SerializedName("short_goods_id")
    public String shortGoodsId;

    @SerializedName("soldout_flag")
    public boolean soldoutFlag;

    @SerializedName("smart_ar_flag")
    public boolean smartArFlag;
  }

  /**
   * Image reference. Only imageFileName, imageFileUpdateDate and zoomable map to snake_case keys,
   * while localVersion and localPath are read under their own names.
   */
  public static final class ImageFile {
    public int localVersion;
    public String localPath;

    @SerializedName("image_file_name")
    public String imageFileName;

    @SerializedName("image_file_update_date")
    public long imageFileUpdateDate;

    /**
     * The field is named zoomable, but the JSON key is zoomable_flag.
     */
    @SerializedName("zoomable_flag")
    public boolean zoomable;
  }

  /**
   * A goods category with its own image name and update stamp. localImagePath is unannotated like
   * the other local fields.
   */
  public static final class GoodsCategory {
    @SerializedName("goods_category_id")
    public String goodsCategoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("image_file_name")
    public String imageFileName;

    public String localImagePath;

    @SerializedName("image_update_date")
    public long imageUpdateDate;
  }
}
