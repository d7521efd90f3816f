/*
 * Click handler for the dialog's create button: it pushes true into the dialog's confirmed subject
 * and leaves the dialog open, so closing is up to its observers.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private final QrCreateConfirmDialog dialog;

    ConfirmClickListener(final QrCreateConfirmDialog qrCreateConfirmDialog) {
        this.dialog = qrCreateConfirmDialog;
    }

    public final void onClick(final View it) {
        this.dialog.confirmed.onNext(Boolean.valueOf(true));
    }
}
