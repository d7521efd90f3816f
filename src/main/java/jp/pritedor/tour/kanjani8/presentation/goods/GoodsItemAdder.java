package jp.pritedor.tour.kanjani8.presentation.goods;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * Appends one GoodsItem per received CategoryData. The item type depends only on the goods
 * record's goodsCategoryId, so all items built from one record share the same type.
 */
final class GoodsItemAdder implements Consumer {

    private final GoodsInfo target;
    private final Goods source;

    GoodsItemAdder(GoodsInfo target, Goods source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(Object value) {
        GoodsInfo target = this.target;
        Goods source = this.source;
        // Goods without a category code are shown as non-category items
        GoodsItem item = new GoodsItem(
            ((CategoryData)value).imageFileName,
            ((CategoryData)value).soldOut,
            AppUtils.isNullOrEmpty(source.goodsCategoryId) ? CardDefinitions.ImageType.NonCategoryGoods : CardDefinitions.ImageType.CategoryGoods
        );
        // Items are appended in arrival order, so whatever order the caller sorted in is kept.
        target.items.add(item);
    }
}
