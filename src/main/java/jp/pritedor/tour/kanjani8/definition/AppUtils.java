/*
 * Groups stateless helpers. Comparators order categories, goods, schedule rows and venues for
 * display, and small utilities handle strings, colors, the network and lists. venueOrderComparator
 * closes over a dates list, which must not change while a sort is running.
 */
package jp.pritedor.tour.kanjani8.definition;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.presentation.goods.PerformanceTime;

/**
 * 共通ユーティリティ
 */
public final class AppUtils {

    /**
     * グッズ画像の表示順 (sortOrder 昇順)
     */
    public static final Comparator<CategoryData> scheduleOrderComparator =
            (a, b) -> Integer.compare(a.count, b.count);

    /**
     * グッズの表示順 (親の表示順、子の表示順の昇順)
     */
    public static final Comparator<Goods> itemOrderComparator = (a, b) ->
            a.sortOrderParent != b.sortOrderParent ? Integer.compare(a.sortOrderParent, b.sortOrderParent)
                    : Integer.compare(a.sortOrderChild, b.sortOrderChild);

    /**
     * 販売スケジュール行の表示順 (会場名、販売日の昇順)
     */
    public static final Comparator<PerformanceTime> nameComparator = (a, b) -> {
        // String.valueOf turns a null title into the text "null", so a null title compares as that
        // text instead of throwing.
        int result = String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle()));
        return result != 0 ? result : a.baseDate.compareTo(b.baseDate);
    };

    /**
     * 会場を、販売日順に並んだ dates の中で最初に現れる順に並べる。販売日のない会場は最後
     */
    public static Comparator<GoodsSalesVenue> venueOrderComparator(List<GoodsSalesDate> dates) {
        // Each comparison scans dates twice. For dates of venues [B, A, B], B gets index 0 and A
        // gets 1, so B sorts first.
        return (a, b) -> Integer.compare(firstDateIndex(dates, a.id), firstDateIndex(dates, b.id));
    }

    private static int firstDateIndex(List<GoodsSalesDate> dates, String venueId) {
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).venueId.equals(venueId)) {
                return i;
            }
        }
        // Venues with no date all get Integer.MAX_VALUE, so they sort last and compare equal to
        // each other.
        return Integer.MAX_VALUE;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static float dpToPixels(int dp) {
        // Uses the system display metrics, so it needs no Context; at density 2.0, 8 dp gives
        // 16.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * "RRGGBB" (先頭の # は任意) を不透明な色にする
     */
    public static int toOpaqueColor(String color) {
        return colorWithAlpha(color, 1.0);
    }

    /**
     * "RRGGBB" (先頭の # は任意) に 0.0〜1.0 の不透明度を付ける
     */
    public static int colorWithAlpha(String color, double alpha) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        // Masking to 24 bits drops anything above RRGGBB, so an "AARRGGBB" string loses its own
        // alpha; non-hex text throws NumberFormatException.
        int rgb = (int) (Long.parseLong(hex, 16) & 0xFFFFFF);
        // The rounded alpha fills the top byte: "#FF0000" with 0.5 gives 128 << 24 | 0xFF0000 =
        // 0x80FF0000.
        return ((int) Math.round(alpha * 255) << 24) | rgb;
    }

    /**
     * 売り切れのグッズ名を改行で連結する
     */
    public static String joinItemNames(List<Goods> goodsList) {
        StringBuilder builder = new StringBuilder();
        for (Goods goods : goodsList) {
            if (!goods.soldoutFlag) {
                continue;
            }
            // The newline goes only between names, so the result has no trailing newline and is
            // empty when nothing is sold out.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(goods.name);
        }
        return builder.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * 重複を除く (最初の出現順を保つ)
     */
    public static List<Long> distinct(List<Long> list) {
        // Returns a new list and leaves the input unchanged; [3, 1, 3, 2] becomes [3, 1, 2].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
