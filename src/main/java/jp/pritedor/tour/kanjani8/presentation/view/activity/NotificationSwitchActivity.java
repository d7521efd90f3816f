/*
 * Builds a list of notification switches: one top row plus one row per order line. onCreate binds
 * the layout, injects the view models and creates the NoticeAdapter. Close events go to
 * NotificationSwitchCloseConsumer and adapter.results to NotificationSwitchSaveConsumer, and then
 * the order history is requested. On Success the adapter's rows are cleared and rebuilt. The top
 * row's enabledSubject feeds ResultConsumer, and each line's pendingSubject feeds a
 * SingleItemConsumer bound to that row. The adapter is attached after the rows are filled.
 * showErrorMessage shows an OK dialog whose listener carries a PageBundle.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityNotificationSwitchBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.OrderResult;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.adapter.NoticeAdapter;
import jp.pritedor.tour.kanjani8.presentation.adapter.ResultConsumer;
import jp.pritedor.tour.kanjani8.presentation.adapter.SingleItemConsumer;
import jp.pritedor.tour.kanjani8.presentation.goods.SettingsState;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

/**
 * 通知設定値の保持・設定UIへの反映
 *
 */

public class NotificationSwitchActivity
        extends BaseActivity2 {

    @Inject
    NavigationViewModel toolbarPresenter;
    @Inject
    TicketViewModel viewModel;

    /**
     * Created in onCreate before any subscription that uses it; the results stream and every row
     * subscription refer to this one instance.
     */
    NoticeAdapter adapter;
    private ActivityNotificationSwitchBinding binding;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_switch);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // ViewModelを画面の購読管理に追加
        subscriptions.add(viewModel);
        // 画面描画のためのデータをViewにバインド
        binding.notificationSwitchViewModel = viewModel;

        // RecyclerViewにLinearLayoutManagerを指定した場合、自動的にスクロール可能になる
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // デタッチ時に子Viewをリサイクルする
        layoutManager.setRecycleChildrenOnDetach(true);
        // RecyclerViewにLayoutManagerを設定
        binding.recyclerView.setLayoutManager(layoutManager);

        // toolbar presenter的な... 間に挟むData bindします。
        //noinspection ConstantConditions
        binding.setViewModel(toolbarPresenter);

        // Refreshes the toolbar state before its title is set to the activity label.
        toolbarPresenter.refresh();
        // ActivityLabel設定
        //noinspection ConstantConditions
        toolbarPresenter.setTitle(this.getActivityLabel());


        adapter = new NoticeAdapter();
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new NotificationSwitchCloseConsumer(this)));

        // adapter.results is subscribed once, before any row exists. No scheduler is applied to
        // this stream or to the history request below, so their callbacks run on the thread the
        // source emits on.
        adapter.results.subscribe(new NotificationSwitchSaveConsumer(this));
        // 基準となる通知情報を取得
        viewModel.ticketUseCase.repository
                .getOrderHistory()
                .subscribe(result -> {
                    // On failure an error dialog is shown, and the current rows and adapter state
                    // are left untouched.
                    if (result.status != CardDefinitions.ResultCode.Success) {
                        showErrorDialog();
                        return;
                    }
                    // Clearing first means a repeated emission replaces the rows instead of
                    // appending duplicates.
                    adapter.notices.clear();
                    // アイテムを用意
                    if (result.lines != null && result.lines.size() > 0) {

                        // The top row has no name, label or id, starts disabled and takes index 0.
                        SettingsState top = new SettingsState(null, false, null, null, 0);
                        top.enabledSubject
                                .subscribe(new ResultConsumer(adapter));
                        adapter.notices.add(top);

                        // Row indexes follow the top row: with two lines, the top row is 0 and the
                        // lines get 1 and 2.
                        int idx = 1;
                        for (OrderResult.OrderLine line : result.lines) {
                            SettingsState vm = new SettingsState(
                                    line.profile.name,
                                    line.profile.noticeReceiving,
                                    line.label,
                                    line.profile.id, idx++);

                            // Each row's pending changes are paired with that same row, so the
                            // consumer knows which setting changed.
                            vm.pendingSubject
                                    .subscribe(new SingleItemConsumer(adapter, vm));
                            adapter.notices.add(vm);
                        }
                    }
                    // With null or empty lines the list ends up empty, yet the adapter is still
                    // notified and attached.
                    adapter.notifyDataSetChanged();
                    binding.recyclerView.setAdapter(adapter);
                });
    }

    /**
     * Uses the default error title from resources; pressing OK passes the given page to the
     * confirm listener.
     */
    final void showErrorMessage(String body, PageBundle page) {
        String title = getResources().getString(R.string.dialog_title_default_error);
        showDialogOKBtn(title, body, new NotificationSwitchConfirmListener(this, page));
    }


}
