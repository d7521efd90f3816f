package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.domain.model.VenueBundle;
import jp.pritedor.tour.kanjani8.event.DetailData;

final class QRCodeEditSaveConsumer implements Consumer<VenueBundle> {
    private final QRCodeEditActivity activity;
    private final DetailData input;

    QRCodeEditSaveConsumer(QRCodeEditActivity activity, DetailData input) {
        this.activity = activity;
        this.input = input;
    }

    /**
     * The header always comes from the input, the categories and stage from the loaded QR entry.
     * Rows come from the result's venues when enabled is set, otherwise from the input rows.
     */
    @Override
    public void accept(VenueBundle result) {
        String title = "";
        String msg;

        // 売り切れがあればメッセージを表示する
        if (result.enabled) {
            // Ticket names are joined into the sold-out message only when enabled is set.
            msg = AppUtils.joinItemNames(result.tickets);
            msg = activity.getResources().getString(R.string.qr_soldout_message, msg);
            activity.showDialogOKBtn(title, msg, null);
        }

        // リスト初期化
        activity.listFragment.bindData(input.header,
                activity.qrCodeUseCase.orders,
                result.enabled ? result.venues : input.rows,
                result.tickets,
                activity.qrCodeUseCase.header,
                false);
    }
}
