/*
 * Text for one row of a performance schedule. The no-argument constructor makes a header row whose
 * title and time text come from string resources. The full constructor makes a data row with a
 * location title and a time. getTimeText turns the stored times into hour-minute text, with "-"
 * for missing values.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class PerformanceTime extends BaseViewModel {

    private String locationTitle;

    public Date baseDate;

    /**
     * Only the full constructor adds to this list, so it holds exactly its one time value, which
     * may be null.
     */
    private List<Long> times = new ArrayList<>();

    public boolean hasNoTime;

    public long baseTime;

    public Long time;

    public boolean useLocationTitle;

    public Integer count;

    public boolean flagged;

    public String getTitle() {
        return useLocationTitle ? resolveString(R.string.location_title) : locationTitle;
    }

    /**
     * The header check comes first, then hasNoTime gives "-" before any formatting; otherwise the
     * times are formatted one per line.
     */
    public String getTimeText() {
        if (useLocationTitle) {
            return resolveString(R.string.performance_time_title);
        }

        if (hasNoTime) {
            return "-";
        }

        StringBuilder builder = new StringBuilder();

        // Sorting mutates the stored list in place.
        Collections.sort(times, Long::compareTo);

        for(Long time : times) {
            // A newline goes before every entry after the first, so a single time yields no line
            // break.
            if (!builder.toString().equals(""))
            {
                builder.append("\n");
            }
            if (time != null) {
                String string = DateUtil.formatHourMinute(time);
                // A formatted time equal to the not_set_base_time resource text is replaced by the
                // not_set resource text.
                if (Objects.equals(string, resolveString(R.string.not_set_base_time))) {
                    builder.append(resolveString(R.string.not_set));
                } else {
                    builder.append(string);
                }
            } else {
                builder.append("-");
            }
        }
        return builder.toString();

    }

    /**
     * Needs GoodsApplication.getInstance() to return a live application, so it only works once the
     * application object exists.
     */
    public static String resolveString(int id)
    {
        return GoodsApplication.getInstance().getResources().getString(id);
    }

    public PerformanceTime()
    {
        useLocationTitle = true;
    }

    /**
     * The third argument goes into the times list used by getTimeText, while the sixth is stored
     * separately in the time field.
     */
    public PerformanceTime(String str, Date baseDate, Long time, boolean hasNoTime, long baseTime, Long json, Integer version, boolean bookmark)
    {
        locationTitle = str;
        this.baseDate = baseDate;
        times.add(time);
        this.hasNoTime = hasNoTime;
        this.baseTime = baseTime;
        this.time = json;
        useLocationTitle = false;
        count = version;
        flagged = bookmark;
    }
}
