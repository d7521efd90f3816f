/*
 * Holds one toggle setting with a key, label, description, priority and boolean value, and fires a
 * property-change notification as each is set. Two behavior subjects let observers receive the
 * latest enabled and pending flags.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class SettingsState extends BaseViewModel {

    public String key;

    public String label;

    public boolean value;

    public String description;

    public int priority = 0;

    public Subject<Boolean> enabledSubject = BehaviorSubject.<Boolean>create().toSerialized();

    public Subject<Boolean> pendingSubject = BehaviorSubject.<Boolean>create().toSerialized();

    /**
     * Each field is assigned and then notified in turn; the value goes through setValue, so a null
     * there would keep the default false.
     */
    public SettingsState(String prefKey, boolean prefValue, String authorizationName, String text, int color) {
        key = prefKey;
        notifyPropertyChanged(85);
        setValue(prefValue);
        label = authorizationName;
        notifyPropertyChanged(19);
        description = text;
        notifyPropertyChanged(40);
        priority = color;
        notifyPropertyChanged(29);
    }

    /**
     * A null argument keeps the current value but still fires the notification, so observers are
     * told even when nothing changed.
     */
    public final void setValue(Boolean checked) {
        if (checked != null) {
            this.value = checked;
        }
        notifyPropertyChanged(59);
    }

    public final void emitEnabled(Boolean checked) {
        enabledSubject.onNext(checked);
    }
}
