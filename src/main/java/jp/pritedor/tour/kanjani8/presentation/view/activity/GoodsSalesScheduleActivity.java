/*
 * Shows a schedule list and, for its header stage, an image. onCreate binds the layout, injects
 * both view models and wires the toolbar title and close events. It then shows the progress
 * indicator and loads the order summary on a new thread, handling the result on the main thread.
 * The success callback hides the progress, installs a ConcertScheduleAdapter and starts the stage
 * image request, whose subscription joins the same subscriptions container. Load failures go to
 * GoodsSalesScheduleRefreshConsumer, which receives this activity. showLoadError is
 * package-private, so consumers in this package can reach it.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityGoodsSalesScheduleBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.presentation.adapter.ConcertScheduleAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

/** 販売スケジュール画面 */

public class GoodsSalesScheduleActivity extends BaseActivity2 {

    /**
     * Null until a summary arrives with hasNext true; each such result replaces it with a new
     * adapter.
     */
    ConcertScheduleAdapter adapter;
    @Inject
    NavigationViewModel toolbarPresenter;
    @Inject
    MapViewModel salesViewModel;
    private ActivityGoodsSalesScheduleBinding binding;

    /**
     * Runs the base check-out handling first, then restarts TopActivity without animation;
     * NEW_TASK with CLEAR_TOP removes activities above an existing TopActivity, and the extra
     * check_out_key=true goes to the receiving screen.
     */
    @Override
    protected void onCheckOut() {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_sales_schedule);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // ViewModelを画面の購読管理に追加
        subscriptions.add(salesViewModel);
        // 画面描画のためのデータをViewにバインド
        binding.scheduleViewModel = salesViewModel;

        // RecyclerViewにLinearLayoutManagerを指定した場合、自動的にスクロール可能になる
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // RecyclerViewにLayoutManagerを設定
        binding.recyclerView.setLayoutManager(layoutManager);

        // toolbar presenter的な... 間に挟むData bindします。
        //noinspection ConstantConditions
        binding.setViewModel(toolbarPresenter);

        // The toolbar is refreshed before the title is set, so the label below is applied to the
        // refreshed presenter.
        toolbarPresenter.refresh();
        // ActivityLabel設定
        //noinspection ConstantConditions
        toolbarPresenter.setTitle(this.getActivityLabel());

        // ローディング表示
        showProgress();

        // 画面を閉じる処理
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new GoodsSalesScheduleCloseConsumer(this)));

        // スケジュールリスト
        subscriptions.add(salesViewModel.mapRepository.repository.getOrderSummary()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // スケジュールデータ取得時処理
                    hideProgress();
                    // When there is no next page, the progress is already hidden, no adapter is
                    // set and no image is requested, so the list stays empty.
                    if (!result.hasNext) {
                        return;
                    }
                    // When hasNext is true, header must be non-null, because its
                    // beforeImageFileName is read right away for the image request.
                    ConcertStage stage = result.header;
                    // A fresh adapter is built from the whole result and replaces any previous one
                    // on the RecyclerView.
                    adapter = new ConcertScheduleAdapter(result);
                    //noinspection ConstantConditions
                    binding.recyclerView.setAdapter(adapter);

                    // 他のマッピング更新処理 (ステージ画像)
                    subscriptions.add(salesViewModel.searchRepository
                            .loadResource(CardDefinitions.ImageKind.STAGE, stage.beforeImageFileName)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GoodsSalesScheduleUpdateConsumer(this)));

                }, new GoodsSalesScheduleRefreshConsumer(this)));

    }

    /**
     * Hides the progress before showing the error dialog, so the dialog never appears over a
     * spinner.
     */
    final void showLoadError() throws Exception {
        hideProgress();
        showErrorDialog();
    }
}
