/*
 * Handles the selection status stream for CheckInViewModel.observeAvailability: it stores or
 * clears the selected Information, marks its half of the shared CheckInState as loaded, and
 * completes the shared emitter once the notice half has also loaded.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

/**
 * チェックイン状態取得結果のハンドラ
 */
final class CheckInStatusHandler implements Consumer
{

	private final CheckInViewModel owner;

	private final CheckInViewModel.CheckInState state;

	private final SingleEmitter observer;

	CheckInStatusHandler(CheckInViewModel param0, CheckInViewModel.CheckInState param1, SingleEmitter param2)
	{
		owner = param0;
		state = param1;
		observer = param2;
	}

	/**
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) 
	{
		SelectedItem item = (SelectedItem)param;
		// Information is kept only when the item is both selected and present; otherwise it is
		// cleared, so refreshCheckIn shows no custom message and shows the ticket.
		if (item.selected && item.item != null) {
			owner.information = item.item;
		} else {
			owner.information = null;
		}
		state.conceptLoaded = true;
		state.checkInLoaded = item.selected;
		// Whichever of the two streams arrives second emits the result; both observe on the main
		// thread, so the shared state is touched from one thread.
		if (state.isReady()) {
			observer.onSuccess(state.isCheckInReady());
		}
	}
}
