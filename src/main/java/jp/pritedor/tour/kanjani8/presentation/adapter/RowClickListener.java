/*
 * Click listener that publishes its fixed manual row to the owning ManualAdapter's itemClicks
 * subject, once per tap.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.view.View;

import jp.pritedor.tour.kanjani8.presentation.goods.IndexedText;

final class RowClickListener implements View.OnClickListener {

    private final IndexedText row;
    private final ManualAdapter manualAdapter;

    RowClickListener(ManualAdapter manualAdapter, IndexedText row) {
        this.manualAdapter = manualAdapter;
        this.row = row;
    }

    @Override
    public final void onClick(View v) {
        manualAdapter.itemClicks.onNext(row);
    }
}
