/*
 * Builds the walkthrough pages on subscription: four pages, each made from a drawable plus a title
 * and subtitle string resource through WalkthroughViewModel.createPage. The pages are emitted in
 * order as one BannerList.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.domain.model.BannerList;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.WalkthroughItem;

/**
 * Load walkthrough pages.
 */
public final class WalkthroughPagesOnSubscribe implements SingleOnSubscribe<BannerList> {

    private final WalkthroughViewModel viewModel;

    public WalkthroughPagesOnSubscribe(WalkthroughViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<BannerList> e) {
        // A fresh list is built for each subscription, so each subscriber gets its own BannerList.
        List<WalkthroughItem> list = new ArrayList<>();
        list.add(WalkthroughViewModel.createPage(R.drawable.walkthrough_1, R.string.walkthrough_main_title_1, R.string.walkthrough_sub_title_1));
        list.add(WalkthroughViewModel.createPage(R.drawable.walkthrough_2, R.string.walkthrough_main_title_2, R.string.walkthrough_sub_title_2));
        list.add(WalkthroughViewModel.createPage(R.drawable.walkthrough_3, R.string.walkthrough_main_title_3, R.string.walkthrough_sub_title_3));
        list.add(WalkthroughViewModel.createPage(R.drawable.walkthrough_4, R.string.walkthrough_main_title_4, R.string.walkthrough_sub_title_4));
        // An exception thrown while resolving a string reaches the subscriber through onError,
        // because Single.create catches it.
        e.onSuccess(new BannerList(list));
    }
}
