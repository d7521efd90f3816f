/*
 * Base for use cases that own Disposables: subclasses add their repositories to the shared
 * composite, and dispose() releases them all at once.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.disposables.CompositeDisposable;

public class BaseUseCase implements io.reactivex.disposables.Disposable {
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
