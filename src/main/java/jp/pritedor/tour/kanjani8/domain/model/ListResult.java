/*
 * Pairs a list of memos with a boxed Boolean hasMore, which may be null when the caller passes
 * null.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Memo;

public final class ListResult {
    public Boolean hasMore;
    public List<Memo> items;

    public ListResult(Boolean hasMore, List<Memo> items) {
        this.hasMore = hasMore;
        this.items = items;
    }
}
