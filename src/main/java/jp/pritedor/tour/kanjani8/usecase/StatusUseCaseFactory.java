/*
 * Dagger factory for StatusUseCase that holds one provider per constructor argument. On each get()
 * it constructs a new instance from both providers and then applies member injection to it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.NoticeRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;

public final class StatusUseCaseFactory implements Factory<StatusUseCase> {
    private final MembersInjector<StatusUseCase> membersInjector;

    private final Provider<NoticeRepository> repositoryProvider;

    private final Provider<TicketRepository> dataSourceProvider;

    /**
     * These asserts take effect only when the JVM runs with assertions enabled.
     */
    private StatusUseCaseFactory(MembersInjector<StatusUseCase> membersInjector, Provider<NoticeRepository> repositoryProvider, Provider<TicketRepository> dataSourceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public StatusUseCase get() {
        // Argument order matters: the notice provider feeds the first parameter and the ticket
        // provider the second, matching the StatusUseCase constructor. Each provider is asked once
        // per call.
        return MembersInjectors.injectMembers(
                this.membersInjector, new StatusUseCase(this.repositoryProvider.get(), this.dataSourceProvider.get()));
    }

    public static Factory<StatusUseCase> create(
            MembersInjector<StatusUseCase> membersInjector,
            Provider<NoticeRepository> repositoryProvider,
            Provider<TicketRepository> dataSourceProvider) {
        return new StatusUseCaseFactory(membersInjector, repositoryProvider, dataSourceProvider);
    }
}
