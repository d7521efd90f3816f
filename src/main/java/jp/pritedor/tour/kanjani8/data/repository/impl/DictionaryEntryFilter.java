/*
 * Decides which dictionary rows are kept when DictionaryFilterSubscriber builds its list.
 * checkResource chooses between judging the movie file and its dates, or the url's file and its
 * dates.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.functions.Predicate;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

final class DictionaryEntryFilter implements Predicate {
    private final TourRepositoryImpl repository;
    private final boolean checkResource;

    DictionaryEntryFilter(TourRepositoryImpl repository, boolean checkResource) {
        this.repository = repository;
        this.checkResource = checkResource;
    }

    @Override
    public final boolean test(Object o) {
        boolean result = true;
        boolean checkResource = this.checkResource;
        Dictionary position = (Dictionary) o;
        // Movie mode keeps a row whose named movie file is missing and drops it when
        // movieUpdateDateBefore is at least movieUpdateDate. Otherwise it keeps the row, even when
        // movieFileName is empty.
        if (checkResource) {
            if (!AppUtils.isNullOrEmpty(position.movieFileName) && !TourRepositoryImpl.resourceExists(position.movieFileName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Resource");
                sb.append("[");
                sb.append(position.movieFileName);
                sb.append("]");
            } else if (position.movieUpdateDateBefore >= position.movieUpdateDate) {
                result = false;
            }
        } else {
            // Url mode checks the file name that ResourceUtil derives from the url; a missing file
            // keeps the row at once, skipping the date test.
            if (!AppUtils.isNullOrEmpty(position.url)) {
                String fileName = ResourceUtil.getFileName(position.url);
                if (!TourRepositoryImpl.resourceExists(fileName)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Resource");
                    sb2.append("[");
                    sb2.append(fileName);
                    sb2.append("]");
                    return result;
                }
            }
            // Example: updateTimeBefore 40 and updateTime 50 keeps the row, while 50 and 50 drops
            // it.
            if (position.updateTimeBefore >= position.updateTime) {
                result = false;
            }
        }
        return result;
    }
}
