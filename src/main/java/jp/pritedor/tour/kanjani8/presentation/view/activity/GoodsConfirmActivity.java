/*
 * Shows a confirmation screen for goods chosen earlier, built entirely from intent extras: the
 * concert stage, a QR memo, the QR bookmark list, categories and goods. onCreate binds the two
 * injected view models, brands the screen from the stage, embeds a GoodsListFragment and wires the
 * view-model event streams to consumer classes. After a 500 ms delay it asks the goods repository
 * to check the QR bookmarks for sold-out state. confirmGoods keeps only the QR bookmarks whose
 * label matches no filtered goods key, then either updates the existing QR code or creates a new
 * one depending on fromFlag, with results and errors going to consumer classes. Intents should
 * come from a createIntent builder, because onCreate dereferences the stage without a null check.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.GoodsConfirmBinding;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopVenues;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.event.Toggle;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EntityResultMapper;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsResultMapper;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCreateConfirmDialog;

public class GoodsConfirmActivity extends BaseActivity2
{
    private GoodsConfirmBinding binding;

    @Inject
    GoodsViewModel presenter;

    @Inject
    NavigationViewModel toolbarPresenter;

    /**
     * Created in onCreate and placed into the R.id.list container; the Activity keeps the
     * reference after committing it.
     */
    GoodsListFragment listFragment;

    // intent builders
    public static Intent createIntent(Context context,
                                      List<Bookmark> qrGoodsList,
                                      Memo qrCode,
                                      ConcertStage concertStage,
                                      List<Bookmark2> goodsCategoryList,
                                      List<Goods> goodsList)
    {
        // Fixes KEY_FROM to true, so confirmGoods takes the updateQRCode path, and
        // KEY_SHOW_BACK_FROM to false. The casts to Serializable throw ClassCastException if a
        // list implementation is not Serializable.
        Intent intent = new Intent(context, GoodsConfirmActivity.class);
        intent.putExtra("KEY_CONCERT_STAGE", concertStage);
        intent.putExtra("KEY_QR_CODE", qrCode);
        intent.putExtra("KEY_QR_GOODS_LIST", (Serializable) qrGoodsList);
        intent.putExtra("KEY_GOODS_CATEGORY_LIST", (Serializable) goodsCategoryList);
        intent.putExtra("KEY_GOODS_LIST", (Serializable) goodsList);
        intent.putExtra("KEY_FROM", true);

        intent.putExtra("KEY_SHOW_BACK_FROM", false);

        return intent;
    }

    /**
     * Same extras as the builder above, but the caller picks the confirm path through fromFlag,
     * and KEY_SHOW_BACK_FROM is always true.
     */
    public static Intent createIntent(Context context,
                                      List<Bookmark> qrGoodsList,
                                      Memo qrCode,
                                      ConcertStage concertStage,
                                      List<Bookmark2> goodsCategoryList,
                                      List<Goods> goodsList,
                                      boolean fromFlag)
    {
        Intent intent = new Intent(context, GoodsConfirmActivity.class);
        intent.putExtra("KEY_CONCERT_STAGE", concertStage);
        intent.putExtra("KEY_QR_CODE", qrCode);
        intent.putExtra("KEY_QR_GOODS_LIST", (Serializable) qrGoodsList);
        intent.putExtra("KEY_GOODS_CATEGORY_LIST", (Serializable) goodsCategoryList);
        intent.putExtra("KEY_GOODS_LIST", (Serializable) goodsList);
        intent.putExtra("KEY_FROM", fromFlag);

        intent.putExtra("KEY_SHOW_BACK_FROM", true);

        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // inflate layout
        this.binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_goods_confirm);

        // add components to the graph
        GoodsApplication.getInstance().component.inject(this);

        // bind presenters
        this.binding.setListModel(this.presenter);
        // Both bindings must be set before the presenters' properties are changed below, or the
        // bound views would not see the notifications.
        this.binding.setViewModel(this.toolbarPresenter);

        // set initial toolbar appearance
        this.toolbarPresenter.setTitle(getResources().getString(R.string.activity_goods_confirm));
        this.toolbarPresenter.refresh();

        // create list fragment
        this.listFragment = new GoodsListFragment();

        // replace, not add, so the container only ever holds this fragment; commit schedules the
        // transaction rather than running it at once.
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, this.listFragment);
        transaction.commit();

        // get settings from intents
        this.concertStage = (ConcertStage) getIntent().getSerializableExtra("KEY_CONCERT_STAGE");
        // Unchecked casts: each extra holds whatever list the builder received, or null if the
        // intent was built without it.
        this.qrGoodsList = (List<Bookmark>) getIntent().getSerializableExtra("KEY_QR_GOODS_LIST");
        this.goodsCategoryList = (List<Bookmark2>) getIntent().getSerializableExtra("KEY_GOODS_CATEGORY_LIST");
        this.goodsList = (List<Goods>) getIntent().getSerializableExtra("KEY_GOODS_LIST");
        this.qrCode = (Memo) getIntent().getSerializableExtra("KEY_QR_CODE");

        // The default is false, so an intent lacking this extra goes down the createQRCode branch
        // of confirmGoods.
        this.fromFlag = getIntent().getBooleanExtra("KEY_FROM", false);

        // The default is true when the extra is missing; the first builder sends false and the
        // second sends true.
        boolean showBackFrom = getIntent().getBooleanExtra("KEY_SHOW_BACK_FROM", true);

        this.toolbarPresenter.setLoading(showBackFrom);

        // apply branding and notify the bound properties
        this.presenter.backgroundColor = this.concertStage.backgroundColor;
        // Each field assignment is followed by a notifyPropertyChanged with the binding's numeric
        // property ID, so the bound views read the new value.
        this.presenter.notifyPropertyChanged(8);
        this.presenter.textColor = this.concertStage.foregroundColor;

        this.presenter.notifyPropertyChanged(30);

        this.presenter.notifyPropertyChanged(4);

        this.presenter.notifyPropertyChanged(2);

        // The stage's tour title becomes the list model's label, shown once its property change is
        // notified.
        this.presenter.label = this.concertStage.tourTitle;
        this.presenter.notifyPropertyChanged(89);

        // subscribe to events
        this.subscriptions.add(this.presenter.events
                .observe(Toggle.class)
                .subscribe(new GoodsConfirmProgressConsumer(this)));

        // Toolbar navigation events go to their own consumer, separate from the list model's
        // Toggle and ScreenEvent streams.
        this.subscriptions.add(this.toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new GoodsConfirmEventConsumer(this)));

        this.subscriptions.add(this.presenter.events
                .observe(ScreenEvent.class)
                .subscribe(new GoodsConfirmDialogConsumer(this)));

        this.selectedGoods.confirmed.subscribe(new GoodsConfirmActionConsumer(this));

        // load the selected goods after a short delay
        new Handler().postDelayed(() -> {

            // Runs on the main thread, because Handler() binds to the looper of the thread that
            // created it, and only after onCreate has finished filling qrGoodsList.
            subscriptions.add(presenter.goodsRepository.checkSoldOut(qrGoodsList)
                                                     .subscribe(new GoodsConfirmResultConsumer(this)));
        }, 500);
    }

    //
    // actions
    //
    final void confirmGoods() throws Exception {
        // fromFlag comes from KEY_FROM: the first builder always sends true, and the second sends
        // the caller's choice.
        if (this.fromFlag) {
            // Progress is shown before the synchronous filtering below; on failure, onConfirmError
            // hides it again.
            this.showProgress();

            // get goods selection for the cart
            List<String> goodsIds = (List) Flowable.fromIterable(this.goodsList)
                                              .filter(SelectedEntityFilter.INSTANCE)
                                              .map(EntityKeyFunction.INSTANCE)
                                              .toList()
                                              .blockingGet();

            // get the unchanged selections
            final Set<String> goodsIdSet = new HashSet<>(goodsIds);

            // Example: QR labels [A, B, C] with goods keys {B} give unchangedItems [A, C]. If the
            // goods list is empty, every bookmark is kept. The HashSet merges duplicate keys and
            // makes each lookup constant-time.
            List<Bookmark> unchangedItems = Flowable.fromIterable(this.qrGoodsList)
                                                      .filter(b -> !goodsIdSet.contains(b.label))
                                                      .toList()
                                                      .blockingGet();

            // submit the unchanged selections
            this.subscriptions
                    .add(this.presenter.ticketRepository.updateQRCode(new ShopBundle(this.qrCode, unchangedItems))
                            .flatMap(new GoodsResultMapper(this.presenter, unchangedItems))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GoodsConfirmDoneConsumer(this), new GoodsConfirmRetryConsumer(this)));

        } else {
            // This branch differs from the one above only in its goods filter and key mapper, and
            // in creating a QR code instead of updating one.
            this.showProgress();

            // get goods selection for the cart
            List<String> goodsIds = (List) Flowable.fromIterable(this.goodsList)
                    .filter(EntityFlagPredicate.INSTANCE)
                    .map(EntityIdFunction.INSTANCE)
                    .toList()
                    .blockingGet();

            // get the unchanged selections
            final Set<String> goodsIdSet = new HashSet<>(goodsIds);

            // The same label filter as in the other branch, only with keys taken from
            // EntityIdFunction.
            List<Bookmark> unchangedItems = Flowable.fromIterable(this.qrGoodsList)
                    .filter(b -> !goodsIdSet.contains(b.label))
                    .toList()
                    .blockingGet();

            // create the QR code from the unchanged selections
            this.subscriptions
                    .add(this.presenter.ticketRepository.qrCodeRepository.createQRCode(new ShopVenues(this.qrCode, unchangedItems))
                            .flatMap(new EntityResultMapper(this.presenter, unchangedItems))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GoodsConfirmDetailConsumer(this), new GoodsConfirmReloadConsumer(this)));

        }

    }

    //
    // errors
    //
    final void onConfirmError() throws Exception {
        // Hides the progress indicator before showing the error dialog, so the dialog is not shown
        // over a spinner.
        this.hideProgress();
        this.showErrorDialog();
    }

    // qr
    ConcertStage concertStage;
    /**
     * These fields are filled from intent extras in onCreate and read later by confirmGoods and
     * the delayed sold-out check.
     */
    List<Bookmark> qrGoodsList;
    List<Bookmark2> goodsCategoryList;
    List<Goods> goodsList;
    Memo qrCode;
    boolean fromFlag;
    /**
     * Created when the Activity is constructed, so onCreate can subscribe to its confirmed stream
     * at once.
     */
    QrCreateConfirmDialog selectedGoods = new QrCreateConfirmDialog();
    final void onQrError() throws Exception {
        this.hideProgress();
        this.showErrorDialog();
    }

    //
    // check out
    //
    @Override
    protected void onCheckOut() {
        // Returns to TopActivity with the check_out_key extra set. The two flags added with + are
        // distinct single bits, so the sum equals a bitwise OR.
        super.onCheckOut();

        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

}
