/*
 * Routes events through one serialized PublishSubject: post reaches only current subscribers,
 * while observe filters by class and delivers on the Android main thread.
 */
package jp.pritedor.tour.kanjani8.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class EventBus {

    private final Subject<Event> subject = PublishSubject.<Event>create().toSerialized();

    public final <T extends Event> Observable<T> observe(Class<? extends T> clazz) {
        // ofType keeps instances of clazz and of its subclasses.
        return subject.ofType(clazz).map(CastFunction.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final void post(Event event) {
        subject.onNext(event);
    }
}
