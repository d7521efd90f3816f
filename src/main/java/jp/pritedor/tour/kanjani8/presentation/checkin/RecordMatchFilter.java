package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Goods;

/**
 * Goodsのフィルター用
 */
final class RecordMatchFilter implements Predicate
{

	/**
	 * Bookmarkのアイテムデータ
	 */
	private final Bookmark item;

	/**
	 * フィルター呼び出しにアイテムデータをセット
	 * @param param0 Bookmarkのアイテムデータ
	 */
	RecordMatchFilter(Bookmark param0)
	{
		// Held for every test call. A null label matches only Goods with a null id.
		item = param0;
	}

	
	/**
	 * 判定メソッド
	 * @see io.reactivex.functions.Predicate#test(java.lang.Object)
	 */
	@Override
	public final boolean test(Object param) 
	{
		// コードの一致でヒットする
		return Objects.equals(((Goods)param).id, item.label);
	}
}
