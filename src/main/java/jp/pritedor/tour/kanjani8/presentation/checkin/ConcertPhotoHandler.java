/*
 * Completes ConcertInfoPresenter.load once the concert photo has been fetched: on Success it
 * decodes the image file at the returned path into the presenter's photo and emits Success, and
 * for any other status it emits NetworkError without touching the photo.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import android.graphics.BitmapFactory;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

/**
 * 会場写真読み込み結果のハンドラ
 */
final class ConcertPhotoHandler implements Consumer
{

	private final ConcertInfoPresenter owner;

	private final SingleEmitter observer;

	/**
	 * コンストラクタでオーナーとSingleEmitterをセット
	 * @param param0 写真を表示するプレゼンター
	 * @param param1 結果の通知先
	 */
	ConcertPhotoHandler(ConcertInfoPresenter param0, SingleEmitter param1)
	{
		owner = param0;
		observer = param1;
	}

	/**
	 * 読み込み結果から写真をセットし、結果を通知
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) 
	{
		ShopInput input = (ShopInput)param;
		if (input.status == CardDefinitions.ResultCode.Success) {
			owner.photo = BitmapFactory.decodeFile(input.code);
			// photo has no setter, so the change notification is raised here before the emitter
			// finishes.
			owner.notifyPropertyChanged(17);
			observer.onSuccess(CardDefinitions.ResultCode.Success);
		} else {
			observer.onSuccess(CardDefinitions.ResultCode.NetworkError);
		}
	}
}
