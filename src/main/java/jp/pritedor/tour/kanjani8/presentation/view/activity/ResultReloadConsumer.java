/*
 * Consumes the result code of clearing the stored card. It either loads the input page into the
 * activity's WebView or shows the default error dialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

/**
 * After the stored card is cleared, opens the input page; a failed clear shows an error whose OK
 * ends the app.
 */
final class ResultReloadConsumer implements Consumer<ResultCode> {
    private final CreditCardActivity activity;

    ResultReloadConsumer(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ResultCode result) {
        // Only Success reloads the page. Any other code, including null, falls through to the
        // error dialog, whose listener is ExitAppClickListener.INSTANCE.
        if (result == ResultCode.Success) {
            activity.binding.webView.loadUrl(CreditCardActivity.inputPageUrl);
        } else {
            activity.showDialogOKBtn(null, activity.getString(R.string.dialog_default_error), ExitAppClickListener.INSTANCE);
        }
    }
}
