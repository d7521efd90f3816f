/*
 * Field injection for ImageFragment: each injectMembers call assigns dataPresenter a value taken
 * from the provider, reaching the package-private field because both classes share a package.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.DataPresenter;

public final class ImageFragmentInjector implements MembersInjector<ImageFragment> {
    private final Provider<DataPresenter> dataPresenterProvider;

    private ImageFragmentInjector(
            Provider<DataPresenter> dataPresenterProvider) {
        assert dataPresenterProvider != null;
        this.dataPresenterProvider = dataPresenterProvider;
    }

    public static MembersInjector<ImageFragment> create(
            Provider<DataPresenter> dataPresenterProvider) {
        return new ImageFragmentInjector(dataPresenterProvider);
    }

    @Override
    public final void injectMembers(ImageFragment instance) {
        // A null fragment fails with an explicit message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataPresenter = dataPresenterProvider.get();
    }
}
