/*
 * Holds one push message's fields as plain public values that callers read and change directly.
 */
package jp.pritedor.tour.kanjani8.data.api;

/**
 * Data of one push message (keys type, message, sales_schedule_id, goods_id). message may get a
 * suffix later; baseMessage keeps the text before it.
 */
public class NotificationPayload {

    public int type;

    public String message;

    public String baseMessage;

    public String salesScheduleId;

    public String goodsId;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public NotificationPayload(int type, String message, String baseMessage, String salesScheduleId, String goodsId) {
        this.type = type;
        this.message = message;
        this.baseMessage = baseMessage;
        this.salesScheduleId = salesScheduleId;
        this.goodsId = goodsId;
    }
}
