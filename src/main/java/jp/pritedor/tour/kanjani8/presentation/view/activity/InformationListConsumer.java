/*
 * Shows a loaded notice list on the information screen. It always hides the progress indicator
 * first, then shows either the empty-state text or a new InformationAdapter in the recycler view.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.ItemListResult;
import jp.pritedor.tour.kanjani8.presentation.adapter.InformationAdapter;

/**
 * 取得したお知らせを表示
 */
final class InformationListConsumer implements Consumer<ItemListResult> {
    private final InformationActivity activity;

    InformationListConsumer(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ItemListResult result) {
        activity.hideProgress();
        // A null list and an empty list both count as empty. Then no adapter is set, and the
        // recycler view is made INVISIBLE, so it keeps its layout space.
        if (result.items == null || result.items.size() == 0) {
            activity.binding.emptyTextView.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            InformationAdapter adapter = new InformationAdapter(result.items);
            activity.binding.recyclerView.setAdapter(adapter);
        }
    }
}
