/*
 * Holds the bookmarked goods of one concert stage and the totals derived from them. setupValues
 * stores the stage, the bookmarks and the goods records, then computeTotals walks the bookmarks
 * through PointsAccumulator, which looks up each one's record to add price times quantity and
 * quantity. Both totals are recomputed from zero on every call and published through
 * property-change notifications.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class PointsSummary extends BaseViewModel
{


	public List<Bookmark> items;

	public boolean loading = false;

	public String startColor = "#000000";

	public String endColor = "#000000";

	public int totalPoints = 0;

	public int totalCount = 0;

	public boolean hidden = false;

	@Inject
	public PointsSummary()
	{
	}

	/**
	 * Flowable.fromArray emits synchronously on the calling thread, so the accumulators are
	 * complete when forEach returns. items and records must both be set; an empty items list gives
	 * totals of 0.
	 */
	public void computeTotals()
	{
		final int[] pointSum = new int[]{ 0 };
		final int[] countSum = new int[]{ 0 };
		Flowable.fromArray((Bookmark[])items.toArray(new Bookmark[0])).forEach(new PointsAccumulator(this, pointSum, countSum));
		totalPoints = pointSum[0];
		totalCount = countSum[0];
		notifyPropertyChanged(86);
		notifyPropertyChanged(87);
	}

	public void setLoading(boolean loading)
	{
		this.loading = loading;
		notifyPropertyChanged(45);
	}

	/**
	 * Takes the stage, the bookmarks and their goods, then recomputes the totals.
	 */
	public void setupValues(ConcertStage stage, List<Bookmark> items, List<Goods> records)
	{
		// The fields are assigned before computeTotals because the accumulator reads records from
		// this instance.
		currentRecord = stage;
		this.items = items;
		this.records = records;
		computeTotals();
	}


	public List<Goods> records;


	public ConcertStage currentRecord;

}
