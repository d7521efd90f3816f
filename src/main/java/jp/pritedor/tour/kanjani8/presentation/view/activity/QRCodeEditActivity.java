/*
 * Lets the user edit the goods in a QR code and then builds a new code from them. After a 500 ms
 * delay it loads the code for the id in KEY_MODEL, and the load handler receives the result.
 * Navigation, list, confirmation and app-state events each go to a separate handler object built
 * with this activity. On submit it creates the image from the fragment's detail and items, chains
 * SearchFunction, and on success opens the detail screen and finishes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.databinding.ActivityQrCodeEditBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopDetails;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;
import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;
import jp.pritedor.tour.kanjani8.event.DetailData;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCodeDetailFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCreateConfirmDialog;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.SearchFunction;

public class QRCodeEditActivity extends BaseActivity2 {

    /**
     * Uses the KEY_MODEL extra, not the detail screen's key; loadDataDelayed reads 0 when it is
     * missing.
     */
    public static Intent createIntent(Context context, long shopId) {
        Intent intent = new Intent(context, QRCodeEditActivity.class);
        intent.putExtra("KEY_MODEL", shopId);
        return intent;
    }

    @Inject
    QrCodeUpdateViewModel editViewModel;

    @Inject
    NavigationViewModel baseViewModel;

    private ActivityQrCodeEditBinding binding;

    ShopDetails qrCodeUseCase;

    QrCodeDetailFragment listFragment;

    /**
     * Created with the activity; onCreate routes its confirmed stream to the retry handler, and
     * submitQrCode dismisses it.
     */
    private QrCreateConfirmDialog progressDialog = new QrCreateConfirmDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_edit);

        GoodsApplication.getInstance().component.inject(this);

        subscriptions.add(editViewModel);
        binding.setEditState(editViewModel);
        binding.setViewModel(baseViewModel);
        baseViewModel.setTitle(getResources().getString(R.string.activity_goods_edit));
        // isEditing and isDirty are set as fields, so each is followed by an explicit notify for
        // the bound layout to pick up the change.
        baseViewModel.isEditing = true;
        baseViewModel.notifyPropertyChanged(58);
        baseViewModel.setVisible(false);
        baseViewModel.isDirty = true;
        baseViewModel.notifyPropertyChanged(10);

        listFragment = new QrCodeDetailFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.list, listFragment);
        t.commit();

        subscriptions.add(baseViewModel.events.observe(Navigation.class)
                .subscribe(new QRCodeEditActionHandler(this)));

        subscriptions.add(listFragment.eventBus.observe(DetailData.class)
                .subscribe(new QRCodeEditGoodsListHandler(this)));

        progressDialog.confirmed.subscribe(new QRCodeEditRetryHandler(this));

        loadDataDelayed();
    }

    /**
     * Posts to a main-thread Handler 500 ms later and reads the id from the intent at that point;
     * successes go to the load handler and errors to the complete handler.
     */
    final void loadDataDelayed() {
        new Handler().postDelayed(() -> {
            long shopId = getIntent().getLongExtra("KEY_MODEL", 0);
            subscriptions.add(editViewModel.qrCodeUseCase.getQRCode(shopId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QRCodeEditLoadHandler(this),
                            new QRCodeEditCompleteHandler(this)));
        }, 500);
    }

    final void onLoadFailed() throws Exception {
        hideProgress();
        showErrorDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the edited rows come back under KEY_UPDATE_QR, are checked for
                // sold-out items, and are passed with the payload to the save consumer.
                DetailData payload = (DetailData) data.getSerializableExtra("KEY_UPDATE_QR");
                subscriptions.add(editViewModel.soldOutUseCase.checkSoldOut(payload.rows)
                        .subscribe(new QRCodeEditSaveConsumer(this, payload)));
            }
        }
    }

    /**
     * True only for a positive position; for example, 0 or -1 gives false.
     */
    static final boolean hasQuantity(Bookmark it) throws Exception {
        return it.position > 0;
    }

    @Override
    protected void onCheckOut() {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * Shows the error and makes the navigation bar visible again after onCreate hid it.
     */
    final void onSubmitFailed() throws Exception {
        showErrorDialog();
        baseViewModel.setVisible(true);
    }

    final void submitQrCode() throws Exception {
        showProgress();
        // The bundle takes a snapshot of the fragment's current detail and items, so edits made
        // after this call are not included in the submission.
        ShopBundle bundle = new ShopBundle(listFragment.detail, listFragment.items);
        // The image is created first and its result is then passed through SearchFunction; only
        // the final ShopStatus decides between success and the error dialog.
        subscriptions.add(editViewModel.qrCodeUseCase.createQRCodeImage(bundle)
                .flatMap(new SearchFunction(editViewModel, bundle))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shop -> {
                            hideProgress();
                            if (((ShopStatus) shop).status == ResultCode.Success) {
                                // createIntent opens the detail screen in QR mode with the usage
                                // dialog, and finish removes this editor from the back stack.
                                startActivity(QRCodeDetailActivity.createIntent(this, bundle.shop.id));
                                finish();
                            } else {
                                showErrorDialog();
                            }
                        }, new QRCodeEditRefreshHandler(this)
                ));
        // Runs right after subscribing, without waiting for the result.
        progressDialog.dismiss();
    }

    @Override
    public void registerApplicationMessage(EventBus bus) {
        super.registerApplicationMessage(bus);
        subscriptions.add(bus.observe(ApplicationStateMessage.class)
                .subscribe(new QRCodeEditStateHandler(this)));
    }
}
