/*
 * An RxJava Predicate singleton that passes only Goods whose flagged field is true; any non-Goods
 * input fails the cast.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.kanjani8.data.entity.Goods;

final class EntityFlagPredicate implements Predicate {
    static final Predicate INSTANCE = new EntityFlagPredicate();

    private EntityFlagPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Goods) obj).flagged;
    }
}
