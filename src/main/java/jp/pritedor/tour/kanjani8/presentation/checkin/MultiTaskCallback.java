/*
 * Combines the results of two reported SelectedItem values into one SingleEmitter outcome. All
 * calls that share the same success and completed arrays pool their answers. Each call updates the
 * presenter's title and visibility, ANDs its selected flag into success[0] and increments
 * completed[0].
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

final class MultiTaskCallback implements Consumer {
    private final TicketPresenter presenter;
    private final boolean[] success;
    private final int[] completed;
    private final int expectedCount;
    private final io.reactivex.SingleEmitter emitter;

    MultiTaskCallback(TicketPresenter presenter, boolean[] success, int[] completed, io.reactivex.SingleEmitter emitter) {
        this.presenter = presenter;
        this.success = success;
        this.completed = completed;
        // Fixed at two: the emitter fires only on the call that brings the shared counter to
        // exactly two, and any later call emits nothing.
        this.expectedCount = 2;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) {
        TicketPresenter presenter = this.presenter;
        boolean[] success = this.success;
        int[] completed = this.completed;
        int expectedCount = this.expectedCount;
        io.reactivex.SingleEmitter emitter = this.emitter;
        SelectedItem selection = (SelectedItem) o;
        // A selected item with content shows its message and calls setVisible(false); otherwise
        // the title is cleared and setVisible(true) is called, so the last call to arrive decides
        // what stays on screen.
        if (selection.selected && selection.item != null) {
            presenter.setTitle(selection.item.message);
            presenter.setVisible(false);
        } else {
            presenter.setTitle("");
            presenter.setVisible(true);
        }
        // Example: with success[0] starting true, selections of true then false leave it false, so
        // the second call emits InternalError; if the caller starts it false, the result is always
        // InternalError.
        success[0] = success[0] && selection.selected;
        completed[0]++;
        // Emits the combined result once every expected task has reported.
        if (completed[0] == expectedCount) {
            emitter.onSuccess(success[0] ? CardDefinitions.ResultCode.Success
                    : CardDefinitions.ResultCode.InternalError);
        }
    }
}
