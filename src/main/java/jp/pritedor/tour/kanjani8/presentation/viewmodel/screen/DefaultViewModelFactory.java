package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates NavigationViewModel through its no-arg constructor, then applies the members injector. The
 * assert checks for null only when assertions are enabled.
 */
public final class DefaultViewModelFactory implements Factory<NavigationViewModel> {
    private final MembersInjector<NavigationViewModel> membersInjector;

    private DefaultViewModelFactory(MembersInjector<NavigationViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NavigationViewModel get() {
        NavigationViewModel instance = new NavigationViewModel();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<NavigationViewModel> create(MembersInjector<NavigationViewModel> membersInjector) {
        return new DefaultViewModelFactory(membersInjector);
    }
}
