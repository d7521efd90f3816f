/*
 * Reuses the parent listener unchanged, so the reference error gets its own type with the same
 * closing behaviour.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

/**
 * The card info could not be read: OK closes the card screen.
 */
final class ReferenceErrorListener extends CommunicationErrorListener {

    ReferenceErrorListener(CreditCardActivity activity) {
        super(activity);
    }
}
