/*
 * Turns Unix times in seconds into Java dates and into Japan-time strings, and compares calendar
 * days in Japan time. Every formatter comes from createJapanFormat(), and every seconds value is
 * converted through toDate().
 */
package jp.pritedor.tour.kanjani8.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time formatting and day starts in Japan time (JST).
 */
public final class DateUtil {

  /** 現在時刻0時時点のUnixタイムの取得(JST) */
  public static long getTodayStartSeconds() {
    return toJapanDayStart(System.currentTimeMillis() / 1000);
  }

  /** 時刻文字列に変換 */
  public static String formatHourMinute(Long timeSeconds) {
    // "H:mm" gives the hour without a leading zero, for example 9:05.
    return formatDate(timeSeconds, "H:mm");
  }

  /** 日付文字列に変換 */
  public static String formatDate(Long timeSeconds, String format) {
    // The Long is unboxed when it is passed to toDate(long), so a null argument throws
    // NullPointerException.
    Date date = toDate(timeSeconds);
    SimpleDateFormat japanFormat = createJapanFormat(format);
    return japanFormat.format(date);
  }

  public static SimpleDateFormat createJapanFormat(String format) {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // threads.
    SimpleDateFormat japanFormat = new SimpleDateFormat(format, Locale.JAPAN);
    japanFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
    return japanFormat;
  }

  public static Date toDate(long timeSeconds) {
    return new Date(timeSeconds * 1000);
  }

  /** time2の日付がtime1の日付から2日以上後である */
  public static boolean isAtLeastTwoDaysApart(long time1, long time2) {
    long days = 0;
    try {
      Date date1 = toDate(time1);
      Date date2 = toDate(time2);
      SimpleDateFormat format = createJapanFormat("yyyyMMdd");
      // Formatting and parsing in the Japan zone cuts each instant back to midnight of its Japan
      // date. For example, 23:00 on day 1 and 01:00 on day 3 are 26 hours apart but count as 2
      // days, so the result is true.
      Date day1 = format.parse(format.format(date1));
      Date day2 = format.parse(format.format(date2));
      // Integer division of whole days. When time2 is earlier than time1 the result is negative,
      // which yields false.
      days = (day2.getTime() - day1.getTime()) / (1000 * 60 * 60 * 24);
    } catch (Exception e) {
      // 解析に失敗した場合は0日として扱う
    }

    return days >= 2;
  }

  public static long toJapanDayStart(long timeSeconds) {
    // The raw offset does not include daylight saving. For Japan it is nine hours, 32400 seconds.
    long offset = TimeZone.getTimeZone("Japan").getRawOffset() / 1000;
    long japanTimeSeconds = timeSeconds + offset;
    long secondsInDay = 60 * 60 * 24;
    // Example: 100000 plus 32400 is 132400. The remainder modulo 86400 is 46000, so the result is
    // 86400. The value stays on the offset-shifted scale.
    return japanTimeSeconds - (japanTimeSeconds % secondsInDay);
  }
}
