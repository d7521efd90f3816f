/*
 * Use case built with a notice repository and a ticket repository. Its one operation exposes the
 * ticket repository's list query as a Single of the selected item.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.NoticeRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

public final class StatusUseCase extends BaseUseCase {

    public NoticeRepository repository;

    private TicketRepository dataSource;

    @Inject
    public StatusUseCase(NoticeRepository repository, TicketRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
    }

    /**
     * The call goes to the ticket repository, not to the public notice repository field.
     */
    public final Single<SelectedItem> observe() {
        return dataSource.getTicketList();
    }
}
