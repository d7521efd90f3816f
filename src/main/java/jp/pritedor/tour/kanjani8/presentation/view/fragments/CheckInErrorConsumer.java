/*
 * RxJava error callback for CheckInFragment's repeat check-in load; whatever value it receives, it
 * hands control back to the fragment, which shows the default error.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 * チェックイン時のエラー処理
 */
final class CheckInErrorConsumer implements Consumer {

    private final CheckInFragment fragment;

    /**
     * コンストラクタ
     * @param checkInFragment CheckInFragment
     */
    CheckInErrorConsumer(final CheckInFragment checkInFragment) {
        this.fragment = checkInFragment;
    }

    @Override
    public void accept(final Object value) throws Exception {
        this.fragment.onCheckInError();
    }
}
