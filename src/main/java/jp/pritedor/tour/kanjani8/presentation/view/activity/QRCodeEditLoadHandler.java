/*
 * Applies loaded shop details to the QR code edit screen. It stores them on the activity and fills
 * the list fragment in compact mode. It then copies the header's colours and tour title into the
 * edit view model. Optionally it shows a dialog naming the ticket items, and finally it makes the
 * base view model visible.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.domain.model.ShopDetails;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModel;

final class QRCodeEditLoadHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditLoadHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        final QRCodeEditActivity activity = this.activity;
        final ShopDetails useCase = (ShopDetails) message;
        // The details are stored first because the header read below comes from
        // activity.qrCodeUseCase. The action handler's NEXT path also reads shop, header, orders
        // and tickets from this field.
        activity.qrCodeUseCase = useCase;
        activity.listFragment.showData(useCase.shop, useCase.orders, useCase.venues, useCase.tickets, useCase.header, false);
        activity.listFragment.setCompactMode(true);

        final ConcertStage header = activity.qrCodeUseCase.header;
        final QrCodeUpdateViewModel viewModel = activity.editViewModel;
        viewModel.textColor = header.foregroundColor;
        viewModel.backgroundColor = header.backgroundColor;
        // The numeric arguments are data-binding property ids. Assigning the fields alone does not
        // refresh bound views, so each change needs its matching notify call.
        viewModel.notifyPropertyChanged(30);
        viewModel.notifyPropertyChanged(8);
        // This is the same editViewModel instance as above, read again to set the label.
        final QrCodeUpdateViewModel tourTitleViewModel = activity.editViewModel;
        tourTitleViewModel.label = header.tourTitle;
        tourTitleViewModel.notifyPropertyChanged(27);

        // When isEnabled is true, AppUtils.joinItemNames joins the ticket names into the
        // qr_soldout_message string. That text is shown in a dialog with an empty title and a null
        // listener.
        if (useCase.isEnabled) {
            String soldOutName = AppUtils.joinItemNames(useCase.tickets);
            String message1 = activity.getResources().getString(R.string.qr_soldout_message, soldOutName);
            activity.showDialogOKBtn("", message1, null);
        }
        // Visibility is switched on only after the list data, colours and title are in place.
        activity.baseViewModel.setVisible(true);
    }
}
