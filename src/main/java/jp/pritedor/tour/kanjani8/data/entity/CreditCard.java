/*
 * Plain mutable record with public fields and no logic; CreditCardSchema maps each field to a
 * nullable column.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import java.util.Date;

public class CreditCard {

    /**
     * 会員ID
     */
    public String kaiinId;

    /**
     * カード番号
     */
    public String cardNumber;

    /**
     * 有効期限
     */
    public String expirationDate;

    /**
     * 会員ステータス
     */
    public String kaiinStatus;

    /**
     * 最終更新日時
     */
    public Date lastUpdateDate;
}
