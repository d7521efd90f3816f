/*
 * Holds one goods item, either read from the table or copied by the second constructor from a
 * goods entry of the concert data response. Being Serializable, the whole object, flagged
 * included, can be written out as one value.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.io.Serializable;

import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;

/**
 * Row of the Goods table (GoodsSchema); id is goods_id. flagged is not a column: it marks the
 * goods picked in the list screen.
 */
public class Goods implements Serializable {

    public String id;

    public String name;

    public int price;

    public String goodsCategoryId;

    public String description;

    public int sortOrderParent;

    public int sortOrderChild;

    public int purchaseLimit;

    public String shortGoodsId;

    public boolean soldoutFlag;

    public boolean smartArFlag;

    public String salesVenueId;

    /**
     * Neither constructor sets it, so it starts false and changes only when the list screen marks
     * an item.
     */
    public boolean flagged;

    public Goods() {
    }

    /**
     * salesVenueId takes the item's localName, which the caller fills with the venue id.
     */
    public Goods(ConcertDataResponse.GoodsItem item) {
        // Copies field by field, so a null item throws NullPointerException on this first read.
        id = item.goodsId;
        name = item.name;
        price = item.price;
        goodsCategoryId = item.goodsCategoryId;
        description = item.description;
        sortOrderParent = item.sortOrderParent;
        sortOrderChild = item.sortOrderChild;
        purchaseLimit = item.purchaseLimit;
        shortGoodsId = item.shortGoodsId;
        soldoutFlag = item.soldoutFlag;
        smartArFlag = item.smartArFlag;
        salesVenueId = item.localName;
    }
}
