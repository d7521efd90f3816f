/*
 * Routes a ContentItem by its kind code. IMAGE opens a GoodsImageDialog built from the item's
 * sections. DESCRIPTION opens a text ModalDialogFragment showing the description of the matching
 * Goods. Any other kind passes the item's title and position to updateGoodsCount. Each dialog is
 * kept on the activity, and that stored reference is checked so that a second one is not opened
 * while the first reports it is showing.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsImageDialog;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ModalDialogFragment;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem;

final class GoodsListDetailEventHandler implements Consumer {
    private final GoodsListActivity activity;

    GoodsListDetailEventHandler(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        ContentItem content = (ContentItem) obj;
        int code = content.kind.code;
        if (code == ContentItem.ContentKind.IMAGE.code) {
            ArrayList<GoodsItem> items = content.sections;
            // A new image dialog is built only when none exists or the stored one's showing flag
            // is false; otherwise the event is dropped.
            if (activity.footerView == null || !activity.footerView.showing) {
                activity.footerView = GoodsImageDialog.newInstance(items);
                activity.footerView.show(activity.getSupportFragmentManager(), "");
            }
        } else if (code == ContentItem.ContentKind.DESCRIPTION.code) {
            // Takes the first Goods in goodsList for which isContentGoods matches this item;
            // blockingFirst without a default throws NoSuchElementException when nothing matches,
            // so the goods must already be loaded.
            Goods entity = (Goods) Flowable.fromArray(activity.goodsList.toArray(new Goods[0]))
                        .filter(entry -> GoodsListActivity.isContentGoods(content, entry))
                        .blockingFirst();
            String message = entity.description;
            if (activity.summaryView == null || !activity.summaryView.shown) {
                activity.summaryView = ModalDialogFragment.newInstance("Text", message, "#FFFFFF", "#000000");
                activity.summaryView.imageMode = false;
                activity.summaryView.show(activity.getSupportFragmentManager(), "");
            }
        } else {
            activity.updateGoodsCount(content.title, content.position);
        }
    }
}
