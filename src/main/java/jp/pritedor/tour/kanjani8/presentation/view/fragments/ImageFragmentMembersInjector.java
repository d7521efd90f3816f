/*
 * Fills the injected repository field of an ImageFragment2 from a Provider; instances come only
 * from create.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.RepositoryHolder;

public final class ImageFragmentMembersInjector implements MembersInjector<ImageFragment2> {
    private final Provider<RepositoryHolder> provider;

    private ImageFragmentMembersInjector(Provider<RepositoryHolder> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ImageFragment2> create(Provider<RepositoryHolder> provider) {
        return new ImageFragmentMembersInjector(provider);
    }

    /**
     * Takes a new value from the provider on every call and rejects a null target with
     * NullPointerException; the constructor's assert runs only when assertions are enabled.
     */
    public final void injectMembers(ImageFragment2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = this.provider.get();
        }
    }
}
