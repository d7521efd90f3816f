package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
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
    Single<SelectedItem> getTicketList();

    /**
     * チケットを更新する
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> refreshTickets();

    /**
     * チケットを取得する
     *
     * @param ticketId チケットID
     * @return
     */
    Single<CardDefinitions.ResultCode> useTicket(String ticketId);

    /**
     * チケットを受け取る
     *
     * @param ticketId チケットID
     * @return
     */
    Single<ItemListResult> getTicketDetail(String ticketId);
}
