/*
 * Singleton mapping function that returns each object unchanged but cast to Event, throwing
 * ClassCastException otherwise.
 */
package jp.pritedor.tour.kanjani8.event;

import io.reactivex.functions.Function;

final class CastFunction implements Function {

    static final CastFunction INSTANCE = new CastFunction();

    private CastFunction() {}

    @Override
    public final Object apply(Object event) {
        return (Event) event;
    }
}
