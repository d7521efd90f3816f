/*
 * Shows a FAQ list in a RecyclerView, loaded once per onCreate. onCreate binds the layout, injects
 * the view models, and ties the item view model's lifetime to the subscriptions. It then
 * subscribes to toggle, empty and navigation events, shows progress and requests the data. A
 * success result with a non-null detail fills a FaqAdapter; any other status shows an error
 * dialog, and stream errors go to FaqRefreshConsumer.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FaqBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.event.EmptyEvent;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.event.Toggle;
import jp.pritedor.tour.kanjani8.presentation.adapter.FaqAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public class FaqActivity extends BaseActivity2 {
    @Inject ItemsViewModel viewModel;
    private FaqBinding binding;
    @Inject public NavigationViewModel commonViewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // VewDataBindngの設定 1
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);

        // DagerコンポーネントからInjectorを取得してくる
        GoodsApplication.getInstance().component.inject(this);

        // Activityのライフサイクルとバインド
        subscriptions.add(viewModel);
        // Injection has already run here, so the handler bound to the layout is not null.
        binding.handler = viewModel;

        // VewDataBindngの設定 2
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setViewModel(commonViewModel); // viewModelをxmlで参照できるようにする
        commonViewModel.refresh();
        commonViewModel.setTitle(getActivityLabel());

        subscriptions.add(viewModel.events.observe(Toggle.class)
                .subscribe(new FaqProgressConsumer(this)));

        // Empty events are subscribed but handled by a consumer that does nothing.
        subscriptions.add(viewModel.events.observe(EmptyEvent.class)
                .subscribe(NoOpConsumer.INSTANCE));

        subscriptions.add(commonViewModel.events.observe(Navigation.class)
                .subscribe(new FaqCloseConsumer(this)));

        // データ取得
        showProgress();
        // Stream errors skip the lambda below and go to FaqRefreshConsumer, so the lambda sees
        // only delivered results.
        subscriptions.add(viewModel.repository.repository.getRanking().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // 進捗バーを非表示
                    hideProgress();

                    // Both conditions are required: a Success result with a null detail still
                    // shows the error dialog.
                    if (result.status == ResultCode.Success && result.detail != null) {
                        // リストの表示
                        FaqAdapter adapter = new FaqAdapter(result.detail);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        showErrorDialog();
                    }
                }, new FaqRefreshConsumer(this)));
    }

    /**
     * Repeats the failure steps of the result handler: hide progress first, then show the error.
     */
    final void onFaqLoadError() throws Exception {
        // 進捗バーを非表示
        hideProgress();
        showErrorDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Returns to TopActivity with check_out_key set to true, clearing the activities above an
     * existing instance.
     */
    @Override
    protected void onCheckOut()
    {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
