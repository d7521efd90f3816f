/*
 * Click handler that closes the dialog through its dismiss override, which also clears the
 * dialog's showing flag.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private final QrCreateConfirmDialog dialog;

	DismissClickListener(final QrCreateConfirmDialog qrCreateConfirmDialog) {
		this.dialog = qrCreateConfirmDialog;
	}

	public final void onClick(final View it) {
		this.dialog.dismiss();
	}
}
