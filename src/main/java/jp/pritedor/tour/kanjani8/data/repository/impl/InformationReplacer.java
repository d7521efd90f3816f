/*
 * Replaces the whole information table with the given list; replaceInformation runs it through
 * transactionSync so the delete and all inserts commit as one transaction.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Information;

final class InformationReplacer implements Runnable {

    private final InformationRepository repository;
    private final List<Information> informations;

    InformationReplacer(InformationRepository repository, List<Information> informations) {
        this.repository = repository;
        this.informations = informations;
    }

    @Override
    public void run() {
        InformationRepository repository = this.repository;
        List<Information> informations = this.informations;
        // Every row is deleted first, so an empty list leaves the table empty.
        repository.database.deleteFromInformation().execute();
        for (Information ticketListItem : informations) {
            repository.database.insertIntoInformation(ticketListItem);
        }
    }
}
