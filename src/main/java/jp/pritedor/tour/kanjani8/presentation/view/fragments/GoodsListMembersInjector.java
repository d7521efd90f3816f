/*
 * Fills the injected cart presenter field of a GoodsListFragment from a Provider; instances come
 * only from create.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;

public final class GoodsListMembersInjector implements MembersInjector<GoodsListFragment> {
    private final Provider<CartPresenter> provider;

    private GoodsListMembersInjector(Provider<CartPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GoodsListFragment> create(Provider<CartPresenter> provider) {
        return new GoodsListMembersInjector(provider);
    }

    /**
     * Takes a new value from the provider on every call and rejects a null target with
     * NullPointerException; the constructor's assert runs only when assertions are enabled.
     */
    public final void injectMembers(GoodsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = this.provider.get();
        }
    }
}
