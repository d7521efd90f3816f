/*
 * Forwards each fetched ticket bundle to TicketPresenter.onPartLoaded together with the counter
 * and flag arrays shared with the other callback of the same load, so both results count toward
 * one completion.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.DataBundle;

/**
 * 複数データ取得のハンドラ
 */
final class PartCounterHandler implements Consumer
{

	private final TicketPresenter owner;

	private final int[] counts;

	private final int total;

	private final SingleEmitter observer;

	private final boolean[] flags;

	PartCounterHandler(TicketPresenter param0, int[] param1, SingleEmitter param2, boolean[] param3)
	{
		owner = param0;
		counts = param1;
		// Fixed at 2, the number of subscriptions TicketPresenter.load starts; the emitter fires
		// when the shared count reaches it.
		total = 2;
		observer = param2;
		flags = param3;
	}
	
	/**
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) throws Exception
	{
		owner.onPartLoaded(counts, total, observer, flags, (DataBundle)param);
	}
}
