/*
 * Collects the entities for one cart-style screen in a single mutable object; there is no
 * constructor, so callers fill the fields one by one after creating it.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class CartState {
    public Memo store;
    /**
     * passes and venues start as empty lists so callers can add to them at once, while store,
     * tickets, header and orders start null.
     */
    public List<CategoryData> passes = new ArrayList<>();
    public List<Goods> tickets;
    public ConcertStage header;
    public List<Bookmark2> orders;
    public List<Bookmark> venues = new ArrayList<>();
    /**
     * Reads as Success until a caller stores a failure code.
     */
    public ResultCode status = ResultCode.Success;
}
