/*
 * Handles the result of a delete request. On Success it runs deleteKaiinId() in the page and then
 * opens the input page; on any other result it shows an error dialog that ends the process.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class DeleteResultConsumer implements Consumer {
    private final CreditCardActivity.WebJsInterface host;

    DeleteResultConsumer(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void accept(Object arg) {
        // The argument is cast to ResultCode, so a value of any other type throws
        // ClassCastException.
        if ((CardDefinitions.ResultCode) arg == CardDefinitions.ResultCode.Success) {
            this.host.activity.binding.webView.loadUrl("javascript:deleteKaiinId()");
            this.host.activity.binding.webView.loadUrl(CreditCardActivity.inputPageUrl);
        } else {
            String errMsg = this.host.activity.getString(R.string.dialog_default_error);
            this.host.activity.showDialogOKBtn(null, errMsg, ExitAppClickListener.INSTANCE);
        }
    }
}
