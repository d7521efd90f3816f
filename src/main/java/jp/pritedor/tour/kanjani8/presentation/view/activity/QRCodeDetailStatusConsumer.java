/*
 * Renders a credit card status on the QR code detail screen. A VALID status shows the masked card
 * number and passes true to showCardState. Every other status sets a button label and description
 * for that status and passes false. Statuses are compared with the string form of
 * CreditCardStatusCode constants in a fixed order, and the first match wins.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CreditCardStatusCode;

final class QRCodeDetailStatusConsumer implements Consumer<CreditCardInfo> {
    private final QRCodeDetailActivity activity;

    QRCodeDetailStatusConsumer(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CreditCardInfo info) {
        // A null info shows the invalid-card state. Non-null info is classified by the status
        // string held in kaiinStatus.
        if (info != null) {

            // kaiinStatus must be non-null, or equals throws NullPointerException.
            if (info.kaiinStatus.equals(CreditCardStatusCode.VALID.toString())) {
                String number = info.cardNumber;
                // Worked example: "1234567812345678" becomes "1234 5678 1234 5678" after the three
                // inserts, then "**** 5678 1234 5678". Each offset counts the spaces already
                // added. cardNumber needs at least 12 characters, or insert throws
                // StringIndexOutOfBoundsException.
                StringBuilder sb = new StringBuilder(number);
                sb.insert(4, " ");
                sb.insert(9, " ");
                sb.insert(14, " ");
                // Replacing positions 0 to 4 covers only the first group, because the first space
                // sits at index 4, so the other groups stay visible.
                number = sb.replace(0, 4, "****").toString();
                activity.binding.creditCardNumberText.setText(activity.getString(R.string.registered_credit_card_text, number));
                // true here, while every non-VALID branch passes false.
                activity.showCardState(true);
            } else if (info.kaiinStatus.equals(CreditCardStatusCode.COMMUNICATION_ERROR.toString())) {
                // Communication and server errors get the reload button title, while deleted,
                // expired and unmatched statuses get the invalid-card button title.
                activity.binding.creditCardButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                activity.binding.creditCardDescription.setText(activity.getString(R.string.credit_card_communication_error_description_text));
                activity.showCardState(false);
            } else if (info.kaiinStatus.equals(CreditCardStatusCode.SERVER_ERROR.toString())) {
                activity.binding.creditCardButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                activity.binding.creditCardDescription.setText(activity.getString(R.string.credit_card_server_error_description_text));
                activity.showCardState(false);
            } else if (info.kaiinStatus.equals(CreditCardStatusCode.DELETED.toString())) {
                activity.binding.creditCardButton.setText(R.string.credit_card_invalid_button_title);
                activity.binding.creditCardDescription.setText(activity.getString(R.string.dialog_credit_card_deleted));
                activity.showCardState(false);
            } else if (info.kaiinStatus.equals(CreditCardStatusCode.EXPIRED.toString())) {
                activity.binding.creditCardButton.setText(R.string.credit_card_invalid_button_title);
                activity.binding.creditCardDescription.setText(activity.getString(R.string.credit_card_expired_error_description_text));
                activity.showCardState(false);
            } else {
                // Any status not matched above, including an empty string, lands here and gets the
                // generic invalid-card description.
                activity.binding.creditCardButton.setText(R.string.credit_card_invalid_button_title);
                activity.binding.creditCardDescription.setText(activity.getString(R.string.credit_card_invalid_description_text));
                activity.showCardState(false);
            }
        } else {
            // The null case leaves the button and description to the activity's
            // showInvalidCardState instead of setting them here.
            activity.showInvalidCardState();
        }
    }
}
