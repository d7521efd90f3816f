/*
 * Dagger factory that builds a new EmptyViewModel on every get call and runs the members injector
 * on it before returning it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {
    private final MembersInjector<EmptyViewModel> membersInjector;

    private EmptyViewModelFactory(MembersInjector<EmptyViewModel> membersInjector) {
        // Checked only when the JVM runs with assertions enabled.
        assert membersInjector != null;

        this.membersInjector = membersInjector;
    }

    public static Factory<EmptyViewModel> create(
            MembersInjector<EmptyViewModel> membersInjector) {
        return new EmptyViewModelFactory(membersInjector);
    }

    @Override
    public EmptyViewModel get() {
        // There is no caching, so each caller gets a distinct instance.
        return MembersInjectors.injectMembers(
                membersInjector, new EmptyViewModel());
    }
}
