/*
 * Dagger factory that creates a fresh FlagsViewModel on each get and applies the members injector
 * to it before returning it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FlagsViewModelFactory implements Factory<FlagsViewModel> {
    private final MembersInjector<FlagsViewModel> membersInjector;

    private FlagsViewModelFactory(MembersInjector<FlagsViewModel> membersInjector) {
        // This null check runs only when assertions are enabled.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
    }

    public static Factory<FlagsViewModel> create(
            MembersInjector<FlagsViewModel> membersInjector) {
        return new FlagsViewModelFactory(membersInjector);
    }

    @Override
    public FlagsViewModel get() {
        // No instance is kept, so two get calls return two separate view models.
        return MembersInjectors.injectMembers(
                membersInjector, new FlagsViewModel());
    }
}
