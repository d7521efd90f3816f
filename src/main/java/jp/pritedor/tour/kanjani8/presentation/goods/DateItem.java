/*
 * Builds one list row from an Information record, taking its date from insertDate through
 * DateUtil.toDate, its name from the message, and its enabled flag from the record's selected
 * flag.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.util.Date;

import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class DateItem extends BaseViewModel {

    public Date date;

    public String name;

    public boolean enabled;

    public boolean selected;

    public DateItem(Information itemList) {
        date = DateUtil.toDate(itemList.insertDate);
        name = itemList.message;
        enabled = itemList.selected;
        // Selection always starts cleared, because the record's own selected flag has already gone
        // into enabled.
        selected = false;
    }
}
