/*
 * Runs after the information list load in getTicketList. It ignores the loaded value and emits the
 * first row of the information table ordered by insertDate, as stored by that load or an earlier
 * one.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

final class LatestInformationLoader implements io.reactivex.functions.Consumer<Object> {

    private final InformationRepository repository;
    private final io.reactivex.SingleEmitter<SelectedItem> emitter;

    LatestInformationLoader(InformationRepository repository, io.reactivex.SingleEmitter<SelectedItem> emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object unused) {
        InformationRepository repository = this.repository;
        io.reactivex.SingleEmitter<SelectedItem> emitter = this.emitter;
        List<Information> informations = repository.database.selectFromInformation().orderByInsertDate().limit(1L).toList();
        // An empty table yields a SelectedItem holding null rather than an error.
        if (informations.size() == 1) {
            emitter.onSuccess(new SelectedItem(informations.get(0)));
        } else {
            emitter.onSuccess(new SelectedItem(null));
        }
    }
}
