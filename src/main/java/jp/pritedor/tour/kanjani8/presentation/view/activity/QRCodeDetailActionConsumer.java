/*
 * Routes Navigation events on the QR code detail screen. EDIT opens the edit screen for the
 * current qrCodeId with request code 1001, BACK finishes, and SAVE either finishes or returns to
 * the top screen. The three checks are separate ifs, each matched by action code.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

final class QRCodeDetailActionConsumer implements Consumer<Object> {
    private final QRCodeDetailActivity activity;

    QRCodeDetailActionConsumer(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        Navigation sub = (Navigation) event;
        if (sub.action.code == Navigation.NavAction.EDIT.code) {
            activity.startActivityForResult(QRCodeEditActivity.createIntent(activity, activity.qrCodeId), 1001);
        }
        if (sub.action.code == Navigation.NavAction.BACK.code) {
            activity.finish();
        }
        if (sub.action.code == Navigation.NavAction.SAVE.code) {
            // 通知から開かれた場合は閉じるだけ、それ以外はトップ画面へ戻る
            boolean btn2Continue = activity.getIntent().getBooleanExtra("KEY_NOTI_MODE", false);
            // A missing KEY_NOTI_MODE extra reads as false, which leads to the top screen.
            if (btn2Continue) {
                activity.finish();
            } else {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing TopActivity in the task is brought
                // forward and the activities above it are closed.
                Intent intent = new Intent(activity, TopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }
}
