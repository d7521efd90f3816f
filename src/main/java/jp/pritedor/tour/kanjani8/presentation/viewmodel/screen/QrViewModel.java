/*
 * Backs a QR screen with display colors, a toggle flag, and a lookup of cart state by QR ID
 * through the repository held by SoldOutUseCase.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.CartState;
import jp.pritedor.tour.kanjani8.domain.model.TextValue;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public class QrViewModel extends BaseViewModel {
    public String backgroundColor = "#000000";

    public String textColor = "#000000";

    public boolean toggled = false;

    public SoldOutUseCase goodsRepository;

    @Inject
    public QrViewModel(SoldOutUseCase goodsRepository) {
        this.goodsRepository = goodsRepository;
        this.disposables.add(goodsRepository);
    }

    /**
     * QR文字列で得られるQRIDより注文を調べる
     *
     * @param value : QRID
     * @return カートアイテム
     */
    final public Single<CartState> loadGoodsByQrId(String value, long id) {
        SoldOutUseCase repository = this.goodsRepository;
        // The QR ID string and the numeric id are passed together as one TextValue.
        TextValue input = new TextValue(value, id);
        return repository.repository.getGoodsListQRId(input);
    }

    public final void toggle() {
        // The flag flips before the property-change notification, so observers that read it see
        // the new value.
        this.toggled = !this.toggled;
        notifyPropertyChanged(31);
    }
}
