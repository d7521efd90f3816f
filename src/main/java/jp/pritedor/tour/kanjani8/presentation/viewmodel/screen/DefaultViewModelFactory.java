package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates DefaultViewModel through its no-arg constructor, then applies the members injector. The
 * assert checks for null only when assertions are enabled.
 */
public final class DefaultViewModelFactory implements Factory<DefaultViewModel> {
    private final MembersInjector<DefaultViewModel> membersInjector;

    private DefaultViewModelFactory(MembersInjector<DefaultViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DefaultViewModel get() {
        DefaultViewModel instance = new DefaultViewModel();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<DefaultViewModel> create(MembersInjector<DefaultViewModel> membersInjector) {
        return new DefaultViewModelFactory(membersInjector);
    }
}
