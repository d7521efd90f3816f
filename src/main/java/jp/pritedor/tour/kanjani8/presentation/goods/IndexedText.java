/*
 * Pairs an index with a text; the lines list is not set by the constructor and stays null until
 * assigned.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class IndexedText extends BaseViewModel {

    public int index;

    public String text;

    public ArrayList<String> lines;

    public IndexedText(int i, String s) {
        index = i;
        text = s;
    }
}
