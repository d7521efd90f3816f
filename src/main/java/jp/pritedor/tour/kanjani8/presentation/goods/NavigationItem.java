/*
 * Immutable-style row data copied straight from the constructor arguments in order: title,
 * subtitle, iconId, visibility flag, and the view-model class it points to.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class NavigationItem extends BaseViewModel {

    public String title;

    public String subtitle;

    public int iconId;

    public boolean visible;

    public Class<? extends BaseViewModel> targetClass;

    public NavigationItem(String text, String navigationItem, int hasApparel, boolean navigationItem2, Class<? extends BaseViewModel> mainTab) {
        title = text;
        subtitle = navigationItem;
        iconId = hasApparel;
        visible = navigationItem2;
        targetClass = mainTab;
    }
}
