/*
 * Orders information entries by insertDate, newest first; e.g. 200 sorts before 100.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.Comparator;

import jp.pritedor.tour.kanjani8.data.entity.Information;

final class NewestFirstComparator implements Comparator<Information> {

    static final Comparator<Information> INSTANCE = new NewestFirstComparator();

    private NewestFirstComparator() {
    }

    @Override
    public int compare(Information information1, Information information2) {
        // The arguments are swapped to give descending order, and Long.compare avoids the overflow
        // that subtracting longs could cause.
        return Long.compare(information2.insertDate, information1.insertDate);
    }
}
