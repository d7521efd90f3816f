/*
 * Holds the display data for one goods card, built either from a bookmark or from a goods record
 * together with its category images. Both filling constructors take text and background colours
 * from the same ConcertStage. The view models read title, items, category, flagged, enabled and
 * maxPosition from it, and they write the chosen quantity back into position.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

public final class GoodsInfo {

    public String title = "";

    public String subtitle = "";

    public List<GoodsItem> items = new ArrayList<>();

    public Boolean flagged = false;

    String category = "";

    public Boolean enabled = false;

    public String description = "";

    public int sortOrder = 0;

    public int position = 0;

    public int price = 0;

    /**
     * Upper bound for the quantity the view models allow; it stays 0 in the default and bookmark
     * constructors, so any nonzero change on those cards is rejected.
     */
    int maxPosition = 0;

    public Boolean locked = false;

    private String textColor = "#000000";

    private String backgroundColor = "#FFFFFF";

    public GoodsInfo() { }

    /**
     * A bookmark always yields exactly one item, typed Category, whose name is the bookmark page;
     * the limit argument becomes sortOrder.
     */
    public GoodsInfo(Bookmark2 bookmark, int limit, ConcertStage stage) {

        title = "";
        subtitle = bookmark.thumbnail;
        items = new ArrayList<GoodsItem>(Arrays.asList(
            new GoodsItem(bookmark.page,
                false,
                CardDefinitions.ImageType.Category
            )
        ));
        flagged = false;
        category = "";
        enabled = false;
        description = bookmark.thumbnail;
        sortOrder = limit;
        position = 0;
        maxPosition = 0;
        textColor = stage.foregroundColor;
        backgroundColor = stage.backgroundColor;
        locked = false;
    }

    /**
     * A goods record yields one item per CategoryData in placeholder, in comparator order; an
     * empty list leaves items empty, and a null list throws on toArray.
     */
    public GoodsInfo(Goods goods, ConcertStage stage, List<CategoryData> placeholder) {

        title = goods.id;
        subtitle = "";

        // GoodsItemAdder appends to this.items, which already exists because field initializers
        // run before this body; with no scheduler, the sort and the forEach run on the calling
        // thread, so items is complete before the next line.
        io.reactivex.Flowable<CategoryData> source = io.reactivex.Flowable.fromArray(placeholder.toArray(new CategoryData[0]));
        source.sorted(AppUtils.scheduleOrderComparator).forEach(
            new GoodsItemAdder(this, goods)
        );

        // The card counts as flagged if either the goods flagged or soldoutFlag is set, for
        // example false with soldoutFlag true gives true.
        flagged = goods.flagged || goods.soldoutFlag;
        category = goods.description;
        enabled = goods.smartArFlag;
        description = goods.name;
        price = goods.price;
        sortOrder = goods.sortOrderChild;
        position = 0;
        maxPosition = goods.purchaseLimit;
        textColor = stage.foregroundColor;
        backgroundColor = stage.backgroundColor;
        locked = false;
    }
}
