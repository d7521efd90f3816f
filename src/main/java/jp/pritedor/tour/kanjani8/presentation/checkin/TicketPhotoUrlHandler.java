package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

/**
 * 入場券用フォトURLのハンドラ
 */
final class TicketPhotoUrlHandler implements Consumer
{

	private final TicketPresenter owner;

	TicketPhotoUrlHandler(TicketPresenter param0)
	{
		owner = param0;
	}
	
	/**
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) 
	{
		// The file path is forwarded whatever the load result; input.status is not checked.
		owner.urlSubject.onNext(((ShopInput)param).code);
	}
}
