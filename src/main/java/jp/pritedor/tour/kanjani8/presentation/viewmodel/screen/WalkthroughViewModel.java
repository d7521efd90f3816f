/*
 * Holds a loaded flag for the walkthrough screen and a static helper that turns resource ids into
 * a WalkthroughItem, reading both strings from the application instance's resources.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.WalkthroughItem;

public class WalkthroughViewModel extends BaseViewModel {

    public boolean loaded = false;

    @Inject
    public WalkthroughViewModel() {
    }

    static WalkthroughItem createPage(int imageId, int titleId, int subTitleId) {
        // The application instance must exist before any page is built.
        String title = GoodsApplication.getInstance().getResources().getString(titleId);
        String subTitle = GoodsApplication.getInstance().getResources().getString(subTitleId);
        return new WalkthroughItem(imageId, title, subTitle);
    }
}
