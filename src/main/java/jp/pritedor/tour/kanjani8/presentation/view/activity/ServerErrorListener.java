/*
 * Has the same closing behaviour as its parent listener, kept as a separate type for errors the
 * server reports.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

/**
 * The server reported an error for the card: OK closes the card screen.
 */
final class ServerErrorListener extends CommunicationErrorListener {

    ServerErrorListener(CreditCardActivity activity) {
        super(activity);
    }
}
