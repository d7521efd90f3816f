/*
 * Receives the result of a photo load started by CheckInViewModel and, only when the status is
 * Success, decodes the image file at the returned path into a bitmap for the view model.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

/**
 * チェックイン時の写真読み込み結果ハンドラ
 */
final class CheckInPhotoHandler implements Consumer
{

	private final CheckInViewModel owner;

	private final String url;

	CheckInPhotoHandler(CheckInViewModel param0, String param1)
	{
		owner = param0;
		url = param1;
	}
	
	/**
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) 
	{
		ShopInput input = (ShopInput)param;
		if (input.status == CardDefinitions.ResultCode.Success) {
			owner.setPhoto(BitmapFactory.decodeFile(input.code));
			// The key is recorded only on success, so a failed load leaves photoUrl unchanged and
			// the next notice requests the photo again.
			owner.photoUrl = url;
		}
	}
}
