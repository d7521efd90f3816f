package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Function;

import jp.pritedor.tour.kanjani8.data.entity.Goods;

/**
 * Same mapping as EntityIdFunction: it returns the Goods id, and a non-Goods value throws
 * ClassCastException.
 */
final class EntityKeyFunction implements Function {
    static final Function INSTANCE = new EntityKeyFunction();

    private EntityKeyFunction() {
        super();
    }

    @Override
    public final Object apply(Object obj) {
        return ((Goods) obj).id;
    }
}
