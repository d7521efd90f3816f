/*
 * Bundles the header, memo, orders, tickets, venues and an image for one shop, and can be
 * serialized with Java serialization.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ShopDetails implements Serializable {
    public ConcertStage header;
    public Memo shop;
    public List<Bookmark2> orders;
    public List<Goods> tickets;
    public List<Bookmark> venues;
    /**
     * Being transient, the bitmap is not serialized and is null after the object is read back.
     */
    public transient Bitmap image;
    /**
     * Boxed, but starts as false rather than null.
     */
    public Boolean isEnabled = false;
    public ResultCode status = ResultCode.Success;
}
