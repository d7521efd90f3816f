/*
 * RxJava function that maps an ImageResult to a Single whose outcome
 * QrCodeUpdateViewModel.subscribeResult decides for the shop given at construction.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;

public final class SearchFunction implements io.reactivex.functions.Function {
    private final QrCodeUpdateViewModel viewModel;
    private final ShopBundle shop;

    public SearchFunction(QrCodeUpdateViewModel qrCodeUpdateViewModel, ShopBundle shopBundle) {
        viewModel = qrCodeUpdateViewModel;
        shop = shopBundle;
    }

    @Override
    public Object apply(Object obj) {
        QrCodeUpdateViewModel qrCodeUpdateViewModel = viewModel;
        ShopBundle shopBundle = shop;
        ImageResult imageResult = (ImageResult) obj;

        // Single.create runs the lambda on every subscription, so subscribing twice calls
        // subscribeResult twice and can start two updates.
        return io.reactivex.Single.create(e -> qrCodeUpdateViewModel.subscribeResult(imageResult, shopBundle, e));
    }
}
