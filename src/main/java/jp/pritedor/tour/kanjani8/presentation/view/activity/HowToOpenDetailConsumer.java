/*
 * Opens the how-to detail screen for an item picked on the how-to list, passing the item's text
 * and lines to HowToDetailActivity.createIntent.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.presentation.goods.IndexedText;

/**
 * 操作方法詳細画面へ遷移する
 */
final class HowToOpenDetailConsumer implements Consumer<IndexedText> {
    private final HowToActivity activity;
    /**
     * Fixed at construction and passed unchanged into every detail intent this consumer builds.
     */
    private final boolean launchFlag;

    HowToOpenDetailConsumer(HowToActivity activity, boolean launchFlag) {
        this.activity = activity;
        this.launchFlag = launchFlag;
    }

    @Override
    public void accept(IndexedText selected) {
        Intent intent = HowToDetailActivity.createIntent(activity, selected.text, selected.lines, launchFlag);
        activity.startActivity(intent);
    }
}
