/*
 * Gson model of a credit card reply with two int status values, a response code, the card number
 * and a yyMM expiry. It also holds a static expiry check, a card info holder copied from the
 * CreditCard entity, and a member request body.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;

public class CreditCardResponse {
  @SerializedName("response_status")
  public int responseStatus;

  @SerializedName("kaiin_status")
  public int kaiinStatus;

  @SerializedName("response_cd")
  public String responseCd;

  @SerializedName("card_no")
  public String cardNo;

  @SerializedName("card_exp")
  public String cardExp;

  /**
   * Parses the yyMM expiry; the card is valid through the end of that month, so it counts as
   * expired from midnight on the first day of the next month. Unparsable input counts as not
   * expired.
   */
  public static boolean isExpired(String cardExp) {

    Date now = new Date();
    // Leniency is on by default, so a month such as 13 rolls into the next year instead of
    // failing. parse also ignores characters after the four digits.
    DateFormat sdf = new SimpleDateFormat("yyMM", Locale.US);
    Date date = null;

    try {
      date = sdf.parse(cardExp);
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }

    Calendar end = Calendar.getInstance();
    end.setTime(date);
    // The parsed date is midnight on day 1 of the expiry month in the default time zone. Adding
    // one month gives day 1 of the following month, so an MM of 12 moves to January of the next
    // year.
    end.add(Calendar.MONTH, 1);
    // Expiry begins exactly at that instant, so equality counts as expired.
    return !now.before(end.getTime());
  }

  public static final class CreditCardInfo {
    public String kaiinId = null;
    /**
     * A String here, while the reply's kaiinStatus is an int.
     */
    public String kaiinStatus = null;
    public String cardNumber = null;
    public String expirationDate = null;
    public Date registeredDate = null;

    /**
     * Copies the entity's references, taking registeredDate from lastUpdateDate. A null entity
     * throws NullPointerException.
     */
    public CreditCardInfo(CreditCard creditCard) {
      kaiinId = creditCard.kaiinId;
      kaiinStatus = creditCard.kaiinStatus;
      cardNumber = creditCard.cardNumber;
      expirationDate = creditCard.expirationDate;

      registeredDate = creditCard.lastUpdateDate;
    }
  }

  public static final class MemberRequest {
    @SerializedName("kaiin_id")
    private String kaiinId;

    @SerializedName("tour_id")
    private String tourId;

    @SerializedName("caller_screen_id")
    private int callerScreenId;

    public MemberRequest(String userId, String tourId, CallerScreen callerScreenId) {
      this.kaiinId = userId;
      this.tourId = tourId;
      // Sends the enum's numeric id, so a null CallerScreen throws NullPointerException.
      this.callerScreenId = callerScreenId.id;
    }
  }
}
