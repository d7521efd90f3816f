/*
 * Bindable state and click actions for a screen's navigation bar. Each setter stores its value and
 * then calls notifyPropertyChanged with a fixed id, so bound views read the property again; fields
 * without a setter change silently. The on* methods post a Navigation event with one NavAction on
 * the inherited event bus and leave the reaction to its listeners.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class NavigationViewModel extends BaseViewModel {
    public String title;
    /**
     * Bindings read these public fields; writing one directly skips the notification, so use the
     * setter where there is one.
     */
    public boolean loading = false;
    public boolean selected = false;
    public boolean refreshRequested = false;
    public boolean enabled = false;
    public boolean pendingFlag = false;
    public boolean visible = true;
    public boolean editMode = false;
    public boolean completed = false;
    public boolean editable = false;
    public boolean saved = false;
    public boolean toggle = false;
    public boolean isEditing = false;
    public boolean isDirty = false;

    @Inject
    public NavigationViewModel() {
    }

    // the numbers are data binding property ids
    public void setTitle(String title) {
        this.title = title;
        // The value is assigned before notifying, so a listener that reads the property sees the
        // new title.
        notifyPropertyChanged(85);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(6);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(52);
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
        notifyPropertyChanged(64);
    }

    // TopActivity's name for the QR button flag (64), shown when the venue has QR codes
    public void setFlagM(boolean flagM) {
        // Delegates to setSaved, so it writes saved and notifies that id; it keeps no field of its
        // own.
        setSaved(flagM);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyPropertyChanged(69);
    }

    public void refresh() {
        refreshRequested = true;
        // The id is notified on every call, even when the flag is already true.
        notifyPropertyChanged(16);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(24);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(57);
    }

    public void onBack() {
        // Each on* call builds a new Navigation that carries only its action; no screen state goes
        // with it.
        events.post(new Navigation(Navigation.NavAction.BACK));
    }

    public void onClose() {
        events.post(new Navigation(Navigation.NavAction.CLOSE));
    }

    public void onMenu() {
        events.post(new Navigation(Navigation.NavAction.MENU));
    }

    public void onEdit() {
        events.post(new Navigation(Navigation.NavAction.EDIT));
    }

    public void onNext() {
        events.post(new Navigation(Navigation.NavAction.NEXT));
    }

    public void onSave() {
        events.post(new Navigation(Navigation.NavAction.SAVE));
    }

    public void onCancel() {
        events.post(new Navigation(Navigation.NavAction.CANCEL));
    }

    public void onManual() {
        events.post(new Navigation(Navigation.NavAction.MANUAL));
    }

    public void onQr() {
        events.post(new Navigation(Navigation.NavAction.QR));
    }
}
