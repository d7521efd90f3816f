package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemListResult;
import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

/**
 * チケットリポジトリ
 */
public interface TicketRepository extends BaseRepository2 {

    /**
     * チケットリストを取得する
     *
     * @return
     */
    g<SelectedItem> getTicketList();

    /**
     * チケットを更新する
     *
     * @return
     */
    g<CardDefinitions.ResultCode> refreshTickets();

    /**
     * チケットを取得する
     *
     * @param ticketId チケットID
     * @return
     */
    g<CardDefinitions.ResultCode> useTicket(String ticketId);

    /**
     * チケットを受け取る
     *
     * @param ticketId チケットID
     * @return
     */
    g<ItemListResult> getTicketDetail(String ticketId);
}
