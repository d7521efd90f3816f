/*
 * Holds either a single keyword (mode 0) or a prefix and suffix pair (mode 1). The two-argument
 * constructor stores its second argument as prefix and its first as suffix.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class KeywordFilter extends BaseViewModel {

    public String keyword;

    public String prefix;

    public String suffix;

    public int mode;

    public KeywordFilter(String label) {
        keyword = label;
        mode = 0;
    }

    public KeywordFilter(String placeholder, String height) {
        prefix = height;
        suffix = placeholder;
        mode = 1;
    }
}
