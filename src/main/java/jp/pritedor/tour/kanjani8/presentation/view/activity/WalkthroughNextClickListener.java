/*
 * View click listener that moves the walkthrough forward by calling goToNextPage on every click.
 * It ignores which view was clicked.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.view.View;

final class WalkthroughNextClickListener implements View.OnClickListener {
    private final WalkthroughActivity activity;

    WalkthroughNextClickListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        final WalkthroughActivity activity = this.activity;
        activity.goToNextPage();
    }
}
