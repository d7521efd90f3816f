/*
 * Singleton Predicate with the same test as EntityFlagPredicate: a Goods passes only when flagged
 * is true, and non-Goods inputs throw ClassCastException.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Predicate;

import jp.pritedor.tour.kanjani8.data.entity.Goods;

final class SelectedEntityFilter implements Predicate {
    static final Predicate INSTANCE = new SelectedEntityFilter();

    private SelectedEntityFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Goods) obj).flagged;
    }
}
