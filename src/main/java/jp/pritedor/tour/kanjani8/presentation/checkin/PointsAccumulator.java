/*
 * For each Bookmark, finds the first Goods in the summary's records whose id equals the bookmark
 * label, then adds price times quantity to the point total and the quantity to the item count. The
 * single-element arrays serve as mutable totals that PointsSummary reads afterwards.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Goods;

/**
 * ポイントを計算するハンドラ
 */
final class PointsAccumulator implements Consumer
{

	private final PointsSummary owner;

	private final int[] pointSums;

	private final int[] countSums;

	PointsAccumulator(PointsSummary param0, int[] param1, int[] param2)
	{
		owner = param0;
		pointSums = param1;
		countSums = param2;
	}

	
	/**
	 * @see io.reactivex.functions.Consumer#accept(java.lang.Object)
	 */
	@Override
	public final void accept(Object param) 
	{
		Bookmark item = (Bookmark)param;
		// blockingFirst fails with NoSuchElementException when no record has a matching id.
		Goods goods = (Goods)Flowable.fromArray(owner.records.toArray(new Goods[0]))
				.filter(new RecordMatchFilter(item)).blockingFirst();
		int sum = pointSums[0];
		// Example: price 1500 and position 2 add 3000 points and 2 items.
		pointSums[0] = goods.price * item.position + sum;
		countSums[0] += item.position;
	}
}
