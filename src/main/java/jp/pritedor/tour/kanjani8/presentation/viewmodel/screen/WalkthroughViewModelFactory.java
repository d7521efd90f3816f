/*
 * Creates WalkthroughViewModel instances for Dagger through the no-argument constructor and then
 * applies the members injector.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WalkthroughViewModelFactory implements Factory<WalkthroughViewModel> {
    private final MembersInjector<WalkthroughViewModel> membersInjector;

    private WalkthroughViewModelFactory(MembersInjector<WalkthroughViewModel> membersInjector) {
        // The null check runs only with assertions enabled; otherwise a null injector is stored
        // and the failure surfaces in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public WalkthroughViewModel get() {
        // Each call returns a new instance.
        WalkthroughViewModel instance = new WalkthroughViewModel();
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<WalkthroughViewModel> create(MembersInjector<WalkthroughViewModel> membersInjector) {
        return new WalkthroughViewModelFactory(membersInjector);
    }
}
