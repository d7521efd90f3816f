/*
 * Turns each dictionary row kept by DictionaryEntryFilter into an ItemList.NamedEntry. It uses the
 * same checkResource flag, so each mode maps the field its filter checked.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.functions.Function;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;

final class DictionaryEntryMapper implements Function {
    private final TourRepositoryImpl repository;
    private final boolean checkResource;

    DictionaryEntryMapper(TourRepositoryImpl repository, boolean checkResource) {
        this.repository = repository;
        this.checkResource = checkResource;
    }

    @Override
    public final Object apply(Object o) {
        ItemList.NamedEntry item;
        boolean checkResource = this.checkResource;
        Dictionary entry = (Dictionary) o;
        // Movie mode names the resolved MOVIE path and attaches the row as detail; url mode names
        // the raw url and carries the row.
        if (checkResource) {
            item = TourRepositoryImpl.createResultItem(CardDefinitions.ImageKind.MOVIE, entry.movieFileName);
            item.detail = entry;
        } else {
            item = new ItemList.NamedEntry(entry.url, entry);
        }
        return item;
    }
}
