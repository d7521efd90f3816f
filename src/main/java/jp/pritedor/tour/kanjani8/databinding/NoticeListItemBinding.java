/*
 * Binds one SettingsState to a settings row and carries the user's input back to it. The row shows
 * the key as its title and a subtitle built from key and label. It shows the primary layout, or
 * the secondary layout when priority is 0, and the switch follows value. setNotice or
 * setVariable(93) registers the state in observed slot 0, onFieldChange maps its property ids to
 * dirty bits, and executeBindings rewrites the views whose masks those bits hit. In the other
 * direction, a button click calls emitEnabled with false or true, and a switch toggle passes a
 * differing checked state to pendingSubject.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.goods.SettingsState;

public final class NoticeListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    private final LinearLayout primaryLayout;
    private final TextView titleText;
    private final RelativeLayout rootLayout;
    private final TextView subtitleText;
    private final LinearLayout secondaryLayout;
    private final Button negativeButton;
    private final Button positiveButton;
    public final SwitchCompat toggleSwitch;
    private final View.OnClickListener negativeListener;
    private final View.OnClickListener positiveListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private SettingsState notice;
    /**
     * Bits: 0x1 is a new state or fieldId 0, 0x2 fieldId 29, 0x4 fieldId 59, 0x8 fieldId 91, 0x10
     * fieldId 92, and 0x20 a full refresh. 0x20 is also the only bit that attaches the listeners.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private NoticeListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.primaryLayout = (LinearLayout) bindings[1];
        this.primaryLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[5];
        this.secondaryLayout.setTag(null);
        this.negativeButton = (Button) bindings[6];
        this.negativeButton.setTag(null);
        this.positiveButton = (Button) bindings[7];
        this.positiveButton.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[2];
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // The ids 2, 3 and 1 given here come back as sourceId in the callbacks. These listener
        // objects are made once and only attached in executeBindings.
        this.negativeListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.positiveListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.checkedListener = new android.databinding.generated.callback.OnCheckedChangeListener(this, 1);
        // the initial bind runs every binding once
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public static NoticeListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_notice_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeListItemBinding(bindingComponent, view);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }
    /**
     * For example, fieldId 59 sets 0x4, which only mask 0x25 holds, so just the switch's checked
     * state is refreshed. fieldId 29 sets 0x2, which is in 0x23, so only the two layouts'
     * visibility changes.
     */
    private boolean onFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // click callbacks: 2 is the negative button, 3 the positive one
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsState notice = this.notice;
        boolean noticeJavaLangObjectNull;
        switch(sourceId) {
            case 2:
            {
                notice = this.notice;
                noticeJavaLangObjectNull = (notice) != (null);
                if (noticeJavaLangObjectNull) {
                    // A click with no state bound does nothing.
                    notice.emitEnabled(false);
                }
                break;
            }
            case 3:
            {
                notice = this.notice;
                noticeJavaLangObjectNull = (notice) != (null);
                if (noticeJavaLangObjectNull) {
                    notice.emitEnabled(true);
                }
                break;
            }
        }
    }
    public final void setNotice(SettingsState notice) {
        // Registering slot 0 lets this state's later property changes mark the matching views
        // dirty.
        updateRegistration(0, notice);
        this.notice = notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 93, the id setVariable routes here, has changed.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    // switch callback: publishes the new state only when it differs from notice.value
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean CheckedPropertyIsChecked) {
        SettingsState notice = this.notice;
        boolean noticeJavaLangObjectNull = (notice) != (null);
        if (noticeJavaLangObjectNull) {
            Boolean value = CheckedPropertyIsChecked;
            // executeBindings sets the switch to notice.value, which fires this listener. The
            // values then match, so a bound update is not echoed into pendingSubject, and only a
            // user toggle that differs is passed on.
            if (notice.value != value.booleanValue()) {
                notice.pendingSubject.onNext(value);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int R_primaryLayout_Gone = 0;
        String subtitleString = null;
        String keyString = null;
        SettingsState notice = this.notice;
        boolean noticeValue;
        int R_secondaryLayout_Visible;
        CompoundButton CheckedPropertyIsChecked = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x39 covers a new notice, fieldId 91, fieldId 92 or the initial bind. The subtitle is built
            // from resource venue_sub_text with key and label. With no notice, it is set to null.
            if ((dirtyFlags & 0x39L) != 0 && notice != null) {
                subtitleString = GoodsApplication.getInstance().getResources().getString(R.string.venue_sub_text, notice.key, notice.label);
            } else {
                subtitleString = null;
            }
            // For example, priority 0 shows the secondary layout and hides the primary one.
            // Priority 3, or no state at all, shows the primary layout and hides the secondary
            // one.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean priorityZero;
                if (notice != null) {
                    priorityZero = notice.priority == 0;
                } else {
                    priorityZero = false;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (priorityZero) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
                R_primaryLayout_Gone = priorityZero ? android.view.View.GONE : android.view.View.VISIBLE;
                R_secondaryLayout_Visible = priorityZero ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                R_secondaryLayout_Visible = 0;
            }
            if ((dirtyFlags & 0x29L) != 0 && notice != null) {
                keyString = notice.key;
            }
            // With no state bound, the switch is driven to unchecked.
            if ((dirtyFlags & 0x25L) != 0 && notice != null) {
                noticeValue = notice.value;
            } else {
                noticeValue = false;
            }
        } else {
            R_primaryLayout_Gone = 0;
            R_secondaryLayout_Visible = 0;
            noticeValue = false;
            keyString = null;
        }
        // Both layouts are written together from the same priority test, so after such a pass
        // exactly one of them is VISIBLE.
        if ((dirtyFlags & 0x23L) != 0) {
            primaryLayout.setVisibility(R_primaryLayout_Gone);
            secondaryLayout.setVisibility(R_secondaryLayout_Visible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, keyString);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
        }
        // Only the constructor and invalidateAll set bit 0x20, so the listeners are attached on
        // the first pass and after each full refresh, not on every change. They are attached
        // before the switch is set below.
        if ((dirtyFlags & 0x20L) != 0) {
            this.negativeButton.setOnClickListener(this.negativeListener);
            this.positiveButton.setOnClickListener(this.positiveListener);
            this.toggleSwitch.setOnCheckedChangeListener(this.checkedListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CheckedPropertyIsChecked = this.toggleSwitch;
            // Skips setChecked when the switch already matches, so an unchanged value causes no
            // listener call.
            if (CheckedPropertyIsChecked.isChecked() != noticeValue) {
                CheckedPropertyIsChecked.setChecked(noticeValue);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 93:
                setNotice((SettingsState) variable);
                return true;
        }
        return false;
    }
}
