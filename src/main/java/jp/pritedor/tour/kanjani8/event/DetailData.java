package jp.pritedor.tour.kanjani8.event;

import java.io.Serializable;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Memo;

/**
 * A serializable event carrying a header with its rows and sections.
 */

public class DetailData implements Serializable, Event {

    public Memo header;
    public List<Bookmark> rows;

    public List<Memo> sections;

    /**
     * Leaves header, rows and sections all null.
     */
    public DetailData() {}

    /**
     * sections stays null here; rows is kept by reference, not copied.
     */
    public DetailData(Memo header, List<Bookmark> rows) {

        this.header = header;
        this.rows = rows;
    }
}
