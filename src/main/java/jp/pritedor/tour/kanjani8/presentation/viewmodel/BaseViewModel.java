/*
 * Base class for screen view models: a data-binding observable that owns an event bus and a
 * CompositeDisposable. Disposing the view model disposes everything a subclass has added.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel;

import android.databinding.BaseObservable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import jp.pritedor.tour.kanjani8.event.EventBus;

public abstract class BaseViewModel extends BaseObservable implements Disposable {

    public final EventBus events = new EventBus();
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void dispose() {
        // RxJava's CompositeDisposable disposes anything added after this point immediately.
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
