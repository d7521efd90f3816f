/*
 * Holds a PurchaseUseCase and a Gateway for a news screen. Only the use case is added to the
 * inherited disposables, and the Gateway is kept in a private field.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase;

public class NewsViewModel extends BaseViewModel {
    private Gateway schedulers;

    public PurchaseUseCase newsRepository;

    @Inject
    public NewsViewModel(PurchaseUseCase newsRepository,
                         Gateway schedulers) {
        this.newsRepository = newsRepository;
        this.schedulers = schedulers;
        this.disposables.add(newsRepository);
    }
}
