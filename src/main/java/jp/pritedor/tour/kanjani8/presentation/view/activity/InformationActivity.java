/*
 * Loads and shows a list of notices. onCreate binds the layout, injects the view models, wires
 * close events and shows the progress indicator. It then requests a cart with flag false and maps
 * it through a PurchaseFunction built from the same use case. Success goes to
 * InformationListConsumer and failure to InformationRefreshConsumer, both given this activity.
 * onDestroy writes false under is_show_notification_key in the devil_passport preferences.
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
import jp.pritedor.tour.kanjani8.databinding.ActivityInformationBinding;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;
import jp.pritedor.tour.kanjani8.usecase.PurchaseFunction;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase;

/** お知らせ一覧画面 */

public class InformationActivity extends BaseActivity2 {

    @Inject
    NavigationViewModel toolbarPresenter;
    @Inject
    NewsViewModel viewModel;

    ActivityInformationBinding binding;

    /**
     * Runs the base check-out first, then returns to TopActivity without animation, clearing
     * activities above it and passing check_out_key=true.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // ViewModelを画面の購読管理に追加
        subscriptions.add(viewModel);
        // 画面描画のためのデータをViewにバインド
        binding.informationViewModel = viewModel;

        // RecyclerViewにLinearLayoutManagerを指定した場合、自動的にスクロール可能になる
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // RecyclerViewにLayoutManagerを設定
        binding.recyclerView.setLayoutManager(layoutManager);

        // toolbar presenter的な... 間に挟むData bindします。
        //noinspection ConstantConditions
        binding.setViewModel(toolbarPresenter);

        toolbarPresenter.refresh();
        // ActivityLabel設定
        //noinspection ConstantConditions
        toolbarPresenter.setTitle(this.getActivityLabel());

        // 画面を閉じる処理
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new InformationCloseConsumer(this)));

        // The progress is shown before the request starts; the error path hides it through
        // showLoadError.
        showProgress();
        // お知らせ一覧を取得して表示
        PurchaseUseCase useCase = viewModel.newsRepository;
        // subscribeOn after flatMap still moves the whole chain's subscription to a new thread,
        // and observeOn delivers to both consumers on the main thread.
        subscriptions.add(useCase.userRepository
                .getCartByFlag(false)
                .flatMap(new PurchaseFunction(useCase))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InformationListConsumer(this),
                        new InformationRefreshConsumer(this)));

    }

    /**
     * Shows the dialog first and then hides the progress.
     */
    final void showLoadError() throws Exception {
        showErrorDialog();
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mode 0 is MODE_PRIVATE, and apply writes asynchronously. onDestroy also runs on
        // configuration changes, so the flag is reset then too.
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", 0).edit()
                .putBoolean("is_show_notification_key", false).apply();
    }
}
