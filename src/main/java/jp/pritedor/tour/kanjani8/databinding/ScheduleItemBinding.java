/*
 * Renders one PerformanceTime into a schedule row. setSchedule() and the property-change callbacks
 * from the observed schedule only OR bits into mDirtyFlags and request a rebind. executeBindings()
 * then takes and clears those bits under the lock, computes just the values whose masks they hit,
 * and writes only those views. When useLocationTitle is true the row is drawn differently: fixed
 * resource strings replace the date and time, the text uses subTextColor, both backgrounds take
 * colorScheduleBackground and the today icon is hidden.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.goods.PerformanceTime;
import jp.pritedor.tour.kanjani8.util.DateUtil;

/**
 * Binds one PerformanceTime to a schedule row: date, title, time, price, a today icon and two
 * backgrounds. Bit 0x1 stands for the schedule reference and bit 0x200 for a full refresh. Every
 * group of views in executeBindings() tests a mask that holds both, plus one bit of its own.
 */
public final class ScheduleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private PerformanceTime schedule;
    /**
     * All bits are set until the constructor assigns 512, so nothing can look clean before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    public final ImageView todayIcon;
    private final LinearLayout contentLayout;
    private final LinearLayout statusLayout;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView priceText;

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed slots; slot 0 is the one setSchedule() registers with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings returns the seven tagged views by position, so the fixed indices below must
        // match the layout; each tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.todayIcon = (ImageView)bindings[4];
        this.todayIcon.setTag(null);
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.statusLayout = (LinearLayout)bindings[1];
        this.statusLayout.setTag(null);
        this.dateText = (TextView)bindings[3];
        this.dateText.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.timeText = (TextView)bindings[6];
        this.timeText.setTag(null);
        this.priceText = (TextView)bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first rebind sets all views.
        synchronized(this) {
            // 512 is 0x200, which is part of every mask in executeBindings(), so this one bit is
            // enough. Assigning rather than OR-ing also replaces the initial -1.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    public static ScheduleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, throws here, and the
        // message shows the tag that was found.
        if(!"layout/item_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ScheduleItemBinding(bindingComponent, view);
        }
    }

    /**
     * Maps a schedule property id to the single bit that recomputes only that view group. For
     * example, id 82 sets 0x10, which is only in mask 0x211, so only the four text colors are
     * redone. Id 0 sets 0x1, which redraws everything. Unknown ids return false and leave the
     * flags untouched.
     */
    private boolean onChangeField(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case 5:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            case 25:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            case 38:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            case 61:
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
                break;
            case 66:
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                break;
            case 67:
                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }
                break;
            case 68:
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }
                break;
            case 82:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Re-registers slot 0 to the new object, so its later property changes reach onFieldChange
     * with local id 0. Id 47 is the same variable id that setVariable() accepts.
     */
    public final void setSchedule(PerformanceTime Schedule) {
        this.updateRegistration(0, Schedule);
        this.schedule = Schedule;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings(), so replacing the schedule redraws
            // every view, even when the new value is null.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id reports no change.
        switch(mLocalFieldId) {
            case 0:
                return this.onChangeField(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under one lock means a change flagged while the views are being
        // written marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reading the field once keeps the whole pass on one reference, even if setSchedule() runs
        // meanwhile.
        PerformanceTime schedule = this.schedule;
        int contentBackground = 0;
        boolean statusHighlighted = false;
        int todayIconVisibility = 0;
        String priceString = null;
        String titleString = null;
        boolean useLocationTitle = false;
        String dateString;
        int textColor;
        String timeString;
        // 0x3ff covers bits 0x1 to 0x200, which are every bit that the setter, onChangeField or
        // invalidateAll can set.
        if((0x3ffL & dirtyFlags) != 0L) {
            // With no location title, the date uses pattern M/d(E): month and day unpadded, then
            // the day of the week in parentheses, formatted by DateUtil's Japan formatter. A null
            // schedule gives null text.
            dateString = (0x221L & dirtyFlags) != 0L && schedule != null
                    ? schedule.useLocationTitle ? PerformanceTime.resolveString(R.string.performance_date_title)
                    : DateUtil.createJapanFormat("M/d(E)").format(schedule.baseDate) : null;
            // useLocationTitle is checked before flagged, so a header-style row never gets the
            // faded textBaseColorAlpha20 color.
            if((0x211L & dirtyFlags) != 0L && schedule != null) {
                if(schedule.useLocationTitle) {
                    textColor = ContextCompat.getColor(GoodsApplication.getInstance().getApplicationContext(), R.color.subTextColor);
                } else if(schedule.flagged) {
                    textColor = ContextCompat.getColor(GoodsApplication.getInstance().getApplicationContext(),
                            R.color.textBaseColorAlpha20);
                } else {
                    textColor = ContextCompat.getColor(GoodsApplication.getInstance().getApplicationContext(), R.color.black);
                }
            } else {
                textColor = 0;
            }

            if((0x301L & dirtyFlags) != 0L && schedule != null) {
                if(schedule.useLocationTitle) {
                    timeString = PerformanceTime.resolveString(R.string.sale_time_title);
                } else {
                    // "Not set" is recognised by comparing formatted times with the
                    // not_set_base_time string. That resource and DateUtil.formatHourMinute must keep
                    // producing the same text, or unset times show as real times.
                    String saleFromText = DateUtil.formatHourMinute(Long.valueOf(schedule.baseTime));
                    // saleToNotSet is 1 when the end time is missing, judged by hasNoTime when
                    // time is null, or when it formats to the not-set text.
                    int saleToNotSet = (schedule.time == null ? schedule.hasNoTime : Objects.equals(DateUtil.formatHourMinute(schedule.time),
                            PerformanceTime.resolveString(R.string.not_set_base_time))) ? 1 : 0;
                    // The range branch needs hasNoTime true and saleToNotSet 0. With a null time
                    // those two cannot both hold, so formatHourMinute never gets a null time here.
                    // The result is either the fixed prefix and a line break, then from-to; or
                    // just the start time; or the optional prefix plus the not_set string.
                    timeString = !Objects.equals(saleFromText, PerformanceTime.resolveString(R.string.not_set_base_time))
                            && saleToNotSet == 0
                            ? schedule.hasNoTime ? "\u30d7\u30ec\u8ca9\u58f2\n" + saleFromText + "-" + DateUtil.formatHourMinute(schedule.time)
                            : saleFromText
                            : (schedule.hasNoTime ? "\u30d7\u30ec\u8ca9\u58f2\n" : "")
                            + PerformanceTime.resolveString(R.string.not_set);
                }
            } else {
                timeString = null;
            }

            if((0x281L & dirtyFlags) != 0L && schedule != null) {
                // priceText shows getTimeText(). It stays null for a null schedule.
                priceString = schedule.getTimeText();
            }

            // The icon shows only when the start of today equals the start of the Japan day
            // holding baseDate, both in seconds. Rows with a location title never show it.
            if((0x241L & dirtyFlags) != 0L) {
                int isToday;
                if(schedule != null) {
                    if(!schedule.useLocationTitle && DateUtil.getTodayStartSeconds()
                            == DateUtil.toJapanDayStart(schedule.baseDate.getTime() / 1000L)) {
                        isToday = 1;
                    } else {
                        isToday = 0;
                    }
                } else {
                    isToday = 0;
                }

                if((0x241L & dirtyFlags) != 0L) {
                    if(isToday != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE.
                todayIconVisibility = isToday != 0 ? 0 : 8;
            }

            if((0x209L & dirtyFlags) != 0L && schedule != null) {
                titleString = schedule.getTitle();
            }

            // A null schedule counts as having no location title, so both backgrounds fall back to
            // white.
            if((0x207L & dirtyFlags) != 0L) {
                if(schedule != null) {
                    useLocationTitle = schedule.useLocationTitle;
                } else {
                    useLocationTitle = false;
                }

                if((0x207L & dirtyFlags) != 0L) {
                    if(useLocationTitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                if((0x203L & dirtyFlags) != 0L) {
                    if(useLocationTitle) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                if((0x203L & dirtyFlags) != 0L) {
                    contentBackground = useLocationTitle?getColorFromResource(this.contentLayout, R.color.colorScheduleBackground):getColorFromResource(this.contentLayout, R.color.white);
                }
            }
        } else {
            textColor = 0;
            dateString = null;
            timeString = null;
        }

        // Bit 0x400 comes only from the branch above where useLocationTitle is false, so flagged
        // is read only for ordinary rows. Rows with a location title are forced to highlighted
        // just below.
        if((0x400L & dirtyFlags) != 0L && schedule != null) {
            statusHighlighted = schedule.flagged;
        }

        int statusBackground;
        if((0x207L & dirtyFlags) != 0L) {
            if(useLocationTitle) {
                statusHighlighted = true;
            }

            if((0x207L & dirtyFlags) != 0L) {
                if(statusHighlighted) {
                    dirtyFlags = 0x8000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x4000L | dirtyFlags;
                }
            }

            // Highlighted status (flagged or location title) uses colorScheduleBackground,
            // otherwise white.
            statusBackground = statusHighlighted?getColorFromResource(this.statusLayout, R.color.colorScheduleBackground):getColorFromResource(this.statusLayout, R.color.white);
        } else {
            statusBackground = 0;
        }

        // Each write below uses the same mask as its computation, so a view changes only when its
        // value was recomputed in this pass.
        if((0x241L & dirtyFlags) != 0L) {
            this.todayIcon.setVisibility(todayIconVisibility);
        }

        if((0x203L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBackground));
        }

        if((0x207L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.statusLayout, Converters.convertColorToDrawable(statusBackground));
        }

        if((0x221L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
        }

        // One computed color is applied to all four text views together.
        if((0x211L & dirtyFlags) != 0L) {
            this.dateText.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
            this.timeText.setTextColor(textColor);
            this.priceText.setTextColor(textColor);
        }

        if((0x209L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }

        if((0x301L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }

        if((0x281L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same single full-refresh bit the constructor uses, replacing whatever was pending.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 47:
                setSchedule((PerformanceTime) variable);
                return true;
        }
        return false;
    }
}
