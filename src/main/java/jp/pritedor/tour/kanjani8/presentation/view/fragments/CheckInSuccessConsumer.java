/*
 * Passed as the error handler of CheckInFragment's first load; any value it receives triggers
 * onCheckInSuccess, which shows the default error and sets loaded.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 * 初回読み込み失敗時の処理
 */
final class CheckInSuccessConsumer implements Consumer {

    private final CheckInFragment fragment;

    /**
     * コンストラクタ
     * @param checkInFragment CheckInFragment
     */
    CheckInSuccessConsumer(final CheckInFragment checkInFragment) {
        this.fragment = checkInFragment;
    }

    @Override
    public void accept(final Object value) throws Exception {
        this.fragment.onCheckInSuccess();
    }
}
