/*
 * Converts a ConcertStage into display values: the tour title, the start and end datetimes turned
 * into Date objects by DateUtil.toDate, and a label string.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.util.Date;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class EventPeriod extends BaseViewModel {

    public String label;

    public String name;

    public Date startDate;

    public Date endDate;

    public EventPeriod(ConcertStage stage) {
        // The label is not the raw file name but whatever ResourceManager.resolveUrl returns for
        // the stage's checkinImageFileName.
        label = ResourceManager.resolveUrl(stage.checkinImageFileName);
        name = stage.tourTitle;
        startDate = DateUtil.toDate(stage.startDatetime);
        endDate = DateUtil.toDate(stage.endDatetime);
    }
}
