/*
 * Checks the network first. With no connection it shows the no-internet error with the bundle.
 * Otherwise it shows progress and submits the bundle's targets, and
 * NotificationSwitchResultConsumer handles success while NotificationSwitchErrorConsumer handles
 * failure.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;

/**
 * チェックリストの変更結果をサーバに送信する
 */
final class NotificationSwitchSaveConsumer implements Consumer<Object> {
    private final NotificationSwitchActivity activity;

    NotificationSwitchSaveConsumer(NotificationSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        final PageBundle response = (PageBundle) event;
        // ネットワークチェック
        boolean available = AppUtils.isNetworkAvailable(activity);
        if (!available) {
            String msg = activity.getResources().getString(R.string.dialog_no_internet_error);
            activity.showErrorMessage(msg, response);
        } else {
            activity.showProgress();
            // The request runs on a new thread, and its callbacks arrive on the Android main
            // thread, which the two consumers need because they change views.
            activity.viewModel.ticketUseCase.repository.submitOrder(response.targets)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NotificationSwitchResultConsumer(activity),
                            new NotificationSwitchErrorConsumer(activity, response));
        }
    }
}
