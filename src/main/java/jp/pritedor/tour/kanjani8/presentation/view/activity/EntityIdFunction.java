package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Function;

import jp.pritedor.tour.kanjani8.data.entity.Goods;

/**
 * Maps a Goods to its id; no other field is read. Any other type fails the cast.
 */
final class EntityIdFunction implements Function {
    static final Function INSTANCE = new EntityIdFunction();

    private EntityIdFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Goods) obj).id;
    }
}
