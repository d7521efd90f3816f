/*
 * Check-in screen that reads a venue ID and a schedule ID from its arguments, binds an injected
 * TicketPresenter as the layout's view model, and runs the presenter's load on a new thread with
 * results delivered on the main thread. Screen events from the presenter are routed to activities,
 * and each URL the presenter emits drives the background image through ImageLoadConsumer. The
 * loaded flag gates checkIn: it stays false until the first load either emits a result or fails,
 * so checkIn before then does nothing. Every subscription made here goes into the inherited
 * disposables.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.CheckInTopBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.ActivityRouter;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.kanjani8.presentation.checkin.TicketPresenter;

/**
 * 先頭画面
 */
public final class CheckInFragment extends BaseFragment {

    // 売会場ID
    private String                  saleVenueId;
    // 販売スケジュールID
    private String                  saleScheduleId;
    // 初回読み込み完了状態
    private boolean                 loaded             = false;
    // ViewModel
    @Inject
    TicketPresenter presenter;

    // Binding
    CheckInTopBinding      binding;

    /**
     * コンストラクタ
     */
    public CheckInFragment() {
    }

    @Override
    public void onActivityCreated(
            final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = (CheckInTopBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_top, container, false);

        // Presenterの注入
        GoodsApplication.getInstance().component.inject(this);
        // 破棄対象に追加
        disposables.add(presenter);
        // Bindingにモデルを追加
        binding.setViewModel(presenter);

        // 引数の取り出し
        saleVenueId = getArguments().getString("sale_venue_id_key");
        // These keys must match the ones newInstance writes; getArguments() returns null when no
        // arguments were set, which would throw here.
        saleScheduleId = getArguments().getString("sale_schedule_id");

        // 画面遷移通知の購読
        disposables.add(presenter.events
                .observe(ScreenEvent.class)
                .subscribe(event -> {
                    // Maps the event's screen class to an activity; GoodsListActivity is handled
                    // apart because its intent needs the venue ID, while every other target goes
                    // through startScreen.
                    final Class<? extends android.support.v7.app.AppCompatActivity> target = ActivityRouter.resolve(event.screenClass);
                    if (target == GoodsListActivity.class) {
                        startActivity(GoodsListActivity.createIntent(getActivity(), saleVenueId));
                    } else {
                        startScreen(target);
                    }
                }));

        // 背景画像の設定
        disposables.add(presenter.urlSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadConsumer(this)));

        // 初回読み込み
        disposables.add(presenter.load(saleVenueId, saleScheduleId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCode -> {
                    // Non-success codes show the default error, but loaded is set either way; the
                    // error path through CheckInSuccessConsumer sets it too, so checkIn works
                    // after any finished first load.
                    if (resultCode != CardDefinitions.ResultCode.Success) {
                        showDefaultError();
                    }
                    loaded = true;
                }, new CheckInSuccessConsumer(this)));

        return binding.getRoot();
    }

    /**
     * チェックイン処理を行う。
     */
    public void checkIn() {
        // Calls before the first load finishes are ignored; after that, each call starts and
        // registers its own load.
        if (loaded) {
            disposables.add(presenter.load(saleVenueId, saleScheduleId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultCode -> {
                        // Unlike the first load, loaded is not touched here, and errors go to
                        // CheckInErrorConsumer, which only shows the error.
                        if (resultCode != CardDefinitions.ResultCode.Success) {
                            showDefaultError();
                        }
                    }, new CheckInErrorConsumer(this)));
        }
    }

    /**
     * チェックイン時のエラー処理
     */
    final void onCheckInError() throws Exception {
        // Reached from CheckInErrorConsumer; the chain observes on the main thread, so the error
        // UI is shown there.
        showDefaultError();
    }

    /**
     * 初回読み込み失敗時の処理
     */
    final void onCheckInSuccess() throws Exception {
        // Error handler of the first load, reached through CheckInSuccessConsumer; it shows the
        // error and still sets loaded so that later checkIn calls run.
        showDefaultError();
        loaded = true;
    }

    /**
     * フラグメント生成。
     *
     * @param saleVenueId   売会場ID
     * @param saleScheduleId   売会場スケジュールID
     * @return チェックイン画面
     */
    public static CheckInFragment newInstance(final String saleVenueId, final String saleScheduleId) {
        // The two keys stored here are the ones onCreateView reads back; null IDs are stored as
        // they are.
        CheckInFragment fragment = new CheckInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sale_venue_id_key", saleVenueId);
        bundle.putString("sale_schedule_id", saleScheduleId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
