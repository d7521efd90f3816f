/*
 * Wraps an Information entry with a selection flag that starts true.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.Information;

public final class SelectedItem {
    public Information item;
    public boolean selected = true;

    public SelectedItem(Information item) {
        this.item = item;
    }
}
