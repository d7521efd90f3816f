/*
 * Holds the goods screen's use cases and display defaults, and builds QR code images on demand.
 * load defers its work until subscription. A Success status bundles the memo and goods into a
 * ShopBundle and forwards the QR use case's image or error. Any other status completes
 * successfully with an InternalError ImageResult instead of failing.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public class GoodsViewModel extends BaseViewModel {

    public QRCodeUseCase ticketRepository;

    public SoldOutUseCase goodsRepository;

    public String backgroundColor = "#000000";

    public String textColor = "#000000";

    public String label = "";

    @Inject
    public GoodsViewModel(QRCodeUseCase ticketRepository,
                          SoldOutUseCase goodsRepository) {
        this.ticketRepository = ticketRepository;
        this.goodsRepository = goodsRepository;
        // Both use cases are added to the same inherited disposables container as the QR
        // subscriptions made in load.
        this.disposables.add(ticketRepository);
        this.disposables.add(goodsRepository);
    }

    /**
     * 取得に成功した場合のみQRコード製造
     *
     * @param status : 取得結果
     * @param memo   : memo
     * @return QRCode画像
     */
    final Single<ImageResult> load(final ResultCode status, Memo memo, List<Bookmark> goods) {
        // Nothing runs until a subscriber arrives, and each subscription starts a new QR request.
        return Single.create(e -> {
                    // 取得できた場合のみQRを生成
                    if (status == ResultCode.Success) {
                        ShopBundle thisValue = new ShopBundle(memo, goods);
                        disposables.add(
                                ticketRepository.createQRCodeImage(thisValue)
                                        .subscribe(e::onSuccess, e::onError));
                    } else {
                        // エラーコードのみ返す
                        e.onSuccess(new ImageResult(ResultCode.InternalError));
                    }
                }
        );
    }
}
