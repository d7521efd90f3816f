/*
 * Click listener that passes its fixed NavigationItem to the DrawerAdapter's itemClicks.onNext, so
 * the adapter's itemClicks stream receives which navigation entry was tapped.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.view.View;

import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;

final class ItemClickListener implements View.OnClickListener {

    private final DrawerAdapter holder;
    private final NavigationItem item;

    ItemClickListener(final DrawerAdapter holder, final NavigationItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        this.holder.itemClicks.onNext(this.item);
    }

}
