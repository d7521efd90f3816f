/*
 * Forwards every radio-group selection change on the QR code detail screen to the activity's
 * onCardSettingChanged, whichever group or button changed.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.widget.RadioGroup;

final class QRCodeDetailCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final QRCodeDetailActivity activity;

    QRCodeDetailCheckedChangeListener(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onCardSettingChanged();
    }
}
