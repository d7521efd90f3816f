/*
 * Lists the goods of a sales venue and tracks the user's selections as Bookmark entries whose
 * position holds a count. onCreate picks one of three loads from intent extras: a pending
 * DetailData message, a plain venue load, or a load keyed by QR code ID. Each successful load
 * replaces goodsList, qrCode, goodsCategoryList and selectedGoods, brands the screen from the
 * returned ConcertStage and rebuilds the adapter. The same choice runs again each time the app
 * returns to the foreground. updateGoodsCount edits selectedGoods in place. The toggled-property
 * callback hands that list to the fragment when the selected-goods panel opens with an animation.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.Observable;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityGoodsListBinding;
import jp.pritedor.tour.kanjani8.domain.model.TextValue;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;
import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.event.DetailData;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.event.LoadRequest;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.event.Toggle;
import jp.pritedor.tour.kanjani8.presentation.adapter.GoodsListAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModel;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsImageDialog;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ModalDialogFragment;

public class GoodsListActivity extends BaseActivity2 {

    // views
    ActivityGoodsListBinding binding;
    /**
     * Created in onCreate; it receives the stage colors in bindConcertStage and the current
     * selections whenever the panel opens.
     */
    GoodsListFragment listFragment;

    // presentation
    @Inject QrViewModel presenter;
    /**
     * Drives the toolbar title and loading state; its Navigation events go to
     * GoodsListEventConsumer.
     */
    @Inject NavigationViewModel toolbarPresenter;

    // go to other screen event
    private DetailData pendingMessage;

    // models
    ConcertStage concertStage;
    /**
     * Built in onCreate and given a back reference to this Activity; every successful load
     * rebuilds its categories.
     */
    GoodsListAdapter goodsAdapter;
    /**
     * These start as empty lists, so code running before the first load sees empty data rather
     * than null; each successful load swaps them for the server's lists.
     */
    List<Goods> goodsList = new ArrayList<>();
    List<Bookmark2> goodsCategoryList = new ArrayList<>();
    Memo qrCode;
    /**
     * Mutated by updateGoodsCount, passed to the fragment when the panel opens, and checked for
     * sold-out items when a type 1 notification arrives.
     */
    List<Bookmark> selectedGoods = new ArrayList<>();

    GoodsImageDialog footerView;
    ModalDialogFragment summaryView;

    // QR更新フラグ
    boolean qrUpdate = false;

    /////////////////////////////////////////
    // intent builders
    /////////////////////////////////////////

    public static Intent createIntent(Context context, String salesVenueId) {
        // Carries no KEY_QR_CODE_ID, so onCreate reads the default of -1 and calls loadGoods with
        // this venue ID.
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("KEY_GOODS_SALES_VENUE_ID", salesVenueId);

        return intent;
    }

    /**
     * The message extra takes precedence over the other load paths in onCreate, and KEY_QR_UPDATE
     * marks the screen as a QR update.
     */
    public static Intent createIntent(Context context, DetailData message) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("KEY_MESSAGE", message);
        intent.putExtra("KEY_QR_UPDATE", true);

        return intent;
    }

    private void loadQrGoods(long qrCodeId, String salesVenueId) {
        // show progress
        this.showProgress();

        // The argument order is venue ID, then QR code ID. Work runs on a new thread, and the
        // result is observed on the main thread so it can touch views.
        this.subscriptions.add(this.presenter.loadGoodsByQrId(salesVenueId, qrCodeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // hide progress
                    this.hideProgress();

                    // Success needs both the success result code and a non-null ticket list;
                    // anything else shows the error dialog. Stream errors go to
                    // GoodsListUpdateConsumer.
                    if (data.status == CardDefinitions.ResultCode.Success && data.tickets != null) {
                        // set the goods, categories, and header
                        this.goodsList = data.tickets;
                        this.qrCode = data.store;
                        this.goodsCategoryList = data.orders;
                        this.selectedGoods = data.venues;

                        // bind UI
                        this.bindConcertStage(data.header);
                        // The header goes to the adapter before categories are built from the
                        // tickets, orders and passes of the same response.
                        this.goodsAdapter.dataEntity = data.header;
                        this.goodsAdapter.buildCategories(data.tickets, data.orders, data.passes);

                        // Statuses are applied only when the response carries at least one
                        // selection.
                        if (data.venues != null && data.venues.size() > 0) {
                            this.goodsAdapter.applyStatuses(data.venues);
                        }

                        // Scrolls back to the top so a reload does not keep the previous scroll
                        // offset.
                        this.binding.listView.scrollToPosition(0);
                    } else {
                        this.showErrorDialog();
                    }

                }, new GoodsListUpdateConsumer(this)));
    }

    /**
     * Mirrors loadQrGoods but fetches by venue ID alone through the repository, and sends stream
     * errors to GoodsListLoadConsumer.
     */
    private void loadGoods(String salesVenueId) {
        // show progress
        this.showProgress();

        this.subscriptions.add(this.presenter.goodsRepository.repository.getGoodsList(new TextValue(salesVenueId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // hide progress
                    this.hideProgress();

                    // The same success test as in loadQrGoods: the result code must be Success and
                    // the ticket list must be non-null.
                    if (data.status == CardDefinitions.ResultCode.Success && data.tickets != null) {
                        // set the goods, header, and categories
                        this.goodsList = data.tickets;
                        this.qrCode = data.store;
                        this.goodsCategoryList = data.orders;
                        this.selectedGoods = data.venues;

                        // bind UI
                        this.bindConcertStage(data.header);
                        this.goodsAdapter.dataEntity = data.header;
                        this.goodsAdapter.buildCategories(data.tickets, data.orders, data.passes);


                        if (data.venues != null && data.venues.size() > 0) {
                            this.goodsAdapter.applyStatuses(data.venues);
                        }

                        // After a reload the list is scrolled to the top, as in loadQrGoods.
                        this.binding.listView.scrollToPosition(0);
                    } else {
                        // handle error
                        this.showErrorDialog();
                    }

                }, new GoodsListLoadConsumer(this)));
    }

    /////////////////////////////////////////
    // goods matching
    /////////////////////////////////////////

    static final boolean isGoodsKey(String key, Goods goods) throws Exception {
        // Throws NullPointerException if goods.id is null, whereas isContentGoods treats two
        // nulls as equal.
        return goods.id.equals(key);
    }

    /**
     * Only strictly positive counts pass, so a bookmark with a count of 0 or below does not.
     */
    static final boolean hasCount(Bookmark bookmark) throws Exception {
        return bookmark.position > 0;
    }

    /**
     * Objects.equals is null-safe: a null goods ID matches only a null item title.
     */
    static final boolean isContentGoods(ContentItem item, Goods goods) throws Exception {
        return Objects.equals(goods.id, item.title);
    }

    /////////////////////////////////////////
    // UI Events
    /////////////////////////////////////////

    final void showNonGoodsDialog() {

        // show dialog
        android.support.v7.app.AlertDialog dialog =
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.non_goods_select))
                        .setPositiveButton(R.string.yes, null)
                        .create();

        // Not cancelable, so neither the back key nor a touch outside closes it; only the yes
        // button does.
        dialog.setCancelable(false);
        dialog.show();
    }

    //
    // update goods counts
    //
    final void updateGoodsCount(String itemId, int count) {

        // update selected item
        Bookmark selection = io.reactivex.Flowable.fromArray(this.selectedGoods.toArray(new Bookmark[0]))
                                       .filter(i -> Objects.equals(i.label, itemId))
                                       .blockingFirst(null);

        // An existing selection was found. blockingFirst(null) returns null when no label matches,
        // and the list is copied to an array before filtering.
        if (selection != null) {
            // The new count is written even if the bookmark is removed just below.
            selection.position = count;

            Goods goods = null;

            for (Goods checkGoods: goodsList) {
                if (Objects.equals(itemId, checkGoods.id)) {
                    goods = checkGoods;
                    break;
                }
            }

            // keep the selection unless it is unknown or an unflagged goods set to zero
            if ((goods != null) && ((count != 0) || goods.flagged)) {
                return;
            }

            this.selectedGoods.remove(selection);
            return;
        }

        // No selection existed, so a new bookmark is appended even when the count is 0. This needs
        // qrCode to have been set by a successful load.
        selection = new Bookmark(count, this.qrCode.id, itemId);
        this.selectedGoods.add(selection);
    }

    //
    // apply the viewmodel and apply the branding
    //
    final void bindConcertStage(ConcertStage selectedStage){

        // The stage is stored before branding, so later readers of concertStage see the stage
        // currently shown.
        this.concertStage = selectedStage;

        // notify the bound properties
        this.presenter.backgroundColor = selectedStage.backgroundColor;
        // Each color assignment is followed by a notifyPropertyChanged with the binding's numeric
        // property ID, so bound views pick up the change.
        this.presenter.notifyPropertyChanged(8);

        this.presenter.textColor = selectedStage.foregroundColor;
        this.presenter.notifyPropertyChanged(30);

        this.presenter.notifyPropertyChanged(4);

        this.presenter.notifyPropertyChanged(2);

        // apply branding for search
        this.listFragment.updateSearch(selectedStage.foregroundColor, selectedStage.backgroundColor);
    }

    /////////////////////////////////////////
    // loading errors
    /////////////////////////////////////////

    final void onBatchError() throws Exception {
        // Like the other error handlers, it hides progress before showing the error dialog.
        this.hideProgress();
        this.showErrorDialog();
    }

    final void onQrError() throws Exception {
        this.hideProgress();
        this.showErrorDialog();
    }

    final void onGoodsError() throws Exception {
        this.hideProgress();
        this.showErrorDialog();
    }

    /////////////////////////////////////////
    // activity lifecycle
    /////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate layout
        this.binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_goods_list);

        // add components to the graph
        GoodsApplication.getInstance().component.inject(this);
        // The presenter goes into the same subscriptions container as the event streams below, so
        // it shares their lifecycle.
        this.subscriptions.add(this.presenter);

        // bind presenters
        this.binding.setGoodsListViewModel(this.presenter);
        this.binding.setViewModel(this.toolbarPresenter);

        // set initial toolbar appearance
        this.toolbarPresenter.setTitle(getResources().getString(R.string.activity_goods_list));
        this.toolbarPresenter.setLoading(false);

        this.toolbarPresenter.refresh();

        // create list fragment
        this.listFragment = new GoodsListFragment();

        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, this.listFragment);
        transaction.commit();

        //
        // configure list adapter
        //
        this.goodsAdapter = new GoodsListAdapter();
        // Gives the adapter a reference back to this Activity.
        this.goodsAdapter.activity = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do not
        // change the list's own size.
        this.binding.listView.setHasFixedSize(true);
        this.binding.listView.setLayoutManager(layoutManager);
        this.binding.listView.setAdapter(this.goodsAdapter);

        // subscribe to progress events
        this.subscriptions.add(this.presenter.events
                                             .observe(Toggle.class)
                                             .subscribe(new GoodsListProgressConsumer(this)));

        // subscribe to navigation & ui events
        this.subscriptions.add(this.presenter.events
                                             .observe(ScreenEvent.class)
                                             .subscribe(new GoodsListNavigationConsumer(this)));

        this.subscriptions.add(this.toolbarPresenter.events
                                                    .observe(Navigation.class)
                                                    .subscribe(new GoodsListEventConsumer(this)));

        // subscribe to data and gesture events
        this.listFragment.selections
                .subscribe(new GoodsListItemUpdateConsumer(this));

        // Taps on list items arrive as ContentItem events on the adapter's bus and are handled by
        // GoodsListDetailEventHandler.
        this.subscriptions.add(this.goodsAdapter.eventBus
                .observe(ContentItem.class)
                .subscribe(new GoodsListDetailEventHandler(this)));

        this.presenter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // toggled property
                if (propertyId == 31) {

                    // Opening: both views are made visible before their animations start, because
                    // an animation on a GONE view is not shown.
                    if (GoodsListActivity.this.presenter.toggled) {
                        // アニメションを実行する
                        GoodsListActivity.this.binding.selectedGoodsArea.setVisibility(View.VISIBLE);
                        GoodsListActivity.this.binding.dimView.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(GoodsListActivity.this, R.anim.selected_goods_list_open);
                        binding.selectedGoodsArea.startAnimation(animation);
                        Animation animation2 = AnimationUtils.loadAnimation(GoodsListActivity.this, R.anim.selected_goods_list_background_open);
                        binding.dimView.startAnimation(animation2);

                        // リストを生成する
                        GoodsListActivity.this.listFragment.populate(GoodsListActivity.this.selectedGoods, GoodsListActivity.this.goodsCategoryList, GoodsListActivity.this.goodsList);
                        GoodsListActivity.this.listFragment.setCompactMode(true);

                    } else {
                        // リストを非表示にするアニメーションを実行する
                        Animation animation = AnimationUtils.loadAnimation(GoodsListActivity.this, R.anim.selected_goods_list_close);
                        // Closing: the views are hidden only when the animation ends, so the close
                        // animation can play in full.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // アニメーション完了時に非表示にする
                                GoodsListActivity.this.binding.selectedGoodsArea.setVisibility(View.GONE);
                                GoodsListActivity.this.binding.dimView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        binding.selectedGoodsArea.startAnimation(animation);
                        Animation animation2 = AnimationUtils.loadAnimation(GoodsListActivity.this, R.anim.selected_goods_list_background_close);
                        binding.dimView.startAnimation(animation2);                    }
                }
            }
        });

        // load goods
        if(getIntent().getSerializableExtra("KEY_MESSAGE") != null) {
            this.pendingMessage = (DetailData) getIntent().getSerializableExtra("KEY_MESSAGE");
            this.loadPendingMessage();
        } else if (getIntent().getLongExtra("KEY_QR_CODE_ID", -1) == -1) {
            this.loadGoods(getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
        } else {
            // The default of 0 is never used here, because this branch runs only when the extra is
            // present.
            this.loadQrGoods(getIntent().getLongExtra("KEY_QR_CODE_ID", 0), getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
        }

        // Read after the loads start. Their results are observed on the main thread, so they run
        // only after onCreate returns and see this value already set.
        this.qrUpdate = getIntent().getBooleanExtra("KEY_QR_UPDATE", false);
    }

    /////////////////////////////////////////
    // backpressed override
    /////////////////////////////////////////
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // user pressed the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // show the dialog with the listener
            android.support.v7.app.AlertDialog dialog = this.showDialog(getString(R.string.close_qr_code_confirm_title),
                    getString(R.string.close_qr_code_confirm_message),
                    new GoodsListFinishClickListener(this), null);

            // Needs the dialog to be shown already, so that its message view exists; the text
            // color is set from a fixed hex value.
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            message.setTextColor(Color.parseColor("#D0021B"));

            // Returning true consumes the back key, so the Activity stays open unless the dialog's
            // listener acts.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // handle goods notifications with the current selections
    @Override
    protected void onReceiveNotificationMessage(LoadRequest message) {
        super.onReceiveNotificationMessage(message);

        // Only type 1 notifications trigger a sold-out check; all others are handled by the
        // superclass alone.
        if (message.source.type == 1) {
            // The goods ID is captured so the consumer can relate the check's result to the
            // notified goods.
            final String goodsKey = message.source.goodsId;

            this.subscriptions.add(this.presenter.goodsRepository
                                                 .checkSoldOut(this.selectedGoods)
                                                 .subscribe(new GoodsListSelectionConsumer(this, goodsKey)));
        }
    }

    @Override
    public void registerApplicationMessage(EventBus events) {
        super.registerApplicationMessage(events);

        this.subscriptions.add(events
                .observe(ApplicationStateMessage.class)
                .subscribe(message -> {
                    // On every return to the foreground, the same load choice as in onCreate runs
                    // again, re-reading the intent extras each time.
                    if (message.state == ApplicationStateMessage.State.FOREGROUND) {
                        // load data if required
                        if(getIntent().getSerializableExtra("KEY_MESSAGE") != null) {
                            this.pendingMessage = (DetailData) getIntent().getSerializableExtra("KEY_MESSAGE");
                            this.loadPendingMessage();
                        } else if (getIntent().getLongExtra("KEY_QR_CODE_ID", -1) == -1) {
                            this.loadGoods(getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
                        } else {
                            this.loadQrGoods(getIntent().getLongExtra("KEY_QR_CODE_ID", 0), getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
                        }
                    }
                }));
    }

    private void loadPendingMessage() {
        // show progress
        this.showProgress();

        // load goods info for the pending message
        Memo store = this.pendingMessage.header;
        // The message's rows go to the result consumer along with the store, rather than being
        // assigned to the field here.
        List<Bookmark> selectedGoods = this.pendingMessage.rows;

        // The store's title is passed as the sales venue ID and its id as the QR code ID, matching
        // loadGoodsByQrId's argument order. Errors go to GoodsListRefreshConsumer.
        this.subscriptions.add(this.presenter.loadGoodsByQrId(store.title, store.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsListLoadedConsumer(this, store, selectedGoods), new GoodsListRefreshConsumer(this)));
    }

    //
    // check out
    //
    @Override
    protected void onCheckOut() {
        // Goes to TopActivity the same way as the confirm screen: no animation, clear-top plus
        // new-task flags, and the check_out_key extra set.
        super.onCheckOut();

        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
