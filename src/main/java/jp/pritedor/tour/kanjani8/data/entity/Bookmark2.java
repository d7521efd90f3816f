/*
 * Serializable holder filled either empty or from a ConcertDataResponse.GoodsCategory; the second
 * constructor copies five category fields across differing names, so title gets the category id,
 * page the image file name and thumbnail the category name.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.io.Serializable;

import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;

public class Bookmark2 implements Serializable {
    public long rowId;
    public String description;
    public long updateTime;
    public String title;
    public String thumbnail;
    public String page;
    public Bookmark2(){}
    /**
     * rowId stays 0 here, since nothing in this constructor sets it.
     */
    public Bookmark2 (ConcertDataResponse.GoodsCategory category){
        title = category.goodsCategoryId;
        page = category.imageFileName;
        updateTime = category.imageUpdateDate;
        thumbnail = category.name;
        description = category.localImagePath;
    }
}
