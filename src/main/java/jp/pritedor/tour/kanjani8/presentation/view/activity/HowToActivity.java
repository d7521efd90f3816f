/*
 * Shows a manual list and decides how closing behaves from a member-verified flag. onCreate binds
 * the layout, injects the view models and fires isMemberPaid. It then loads getMember on a new
 * thread and, on Success, builds a ManualAdapter from result.product; item clicks go to
 * HowToOpenDetailConsumer along with result.fromCache. On a CLOSE navigation event the verified
 * flag is read: true shows an OK dialog and fires isMemberNotified, and false finishes at once. No
 * progress indicator is shown, and there is no error handler on the list request.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityManualBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.adapter.ManualAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;

/** 操作マニュアル画面 */

public class HowToActivity extends BaseActivity2 {

    @Inject
    NavigationViewModel toolbarPresenter;

    @Inject
    ProfileViewModel manualViewModel;

    private ActivityManualBinding binding;
    /** マニュアル一覧のAdapter */
    private ManualAdapter adapter;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // ViewModelを画面の購読管理に追加
        subscriptions.add(manualViewModel);
        // 画面描画のためのデータをViewにバインド
        binding.manualViewModel = manualViewModel;

        // RecyclerViewにLinearLayoutManagerを指定した場合、自動的にスクロール可能になる
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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

        // subscribe() with no arguments ignores the result; in RxJava 2 an error here goes to the
        // global RxJavaPlugins handler. No scheduler is applied, so the subscription happens on
        // the main thread.
        subscriptions.add(manualViewModel.profileRepository.couponRepository.isMemberPaid()
                .subscribe());

        // マニュアルリストの取得結果を表示
        subscriptions.add(manualViewModel.profileRepository.couponRepository
                .getMember()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // マニュアルデータ取得成功時処理
                    if (result.status != CardDefinitions.ResultCode.Success) {
                        // A non-success status leaves the list empty: no adapter, no click
                        // handling and no error dialog.
                        return;
                    }
                    // The cache flag of this result is fixed into the click consumer, so every
                    // click on this list uses the same value.
                    boolean isHowToFirst = result.fromCache;
                    // A new adapter per result; its itemClicks subscription is added to
                    // subscriptions, so it is disposed with the screen.
                    adapter = new ManualAdapter(result.product);
                    //noinspection ConstantConditions
                    binding.recyclerView.setAdapter(adapter);
                    // マニュアル選択
                    subscriptions.add(adapter.itemClicks
                            .subscribe(new HowToOpenDetailConsumer(this, isHowToFirst)));

                })
        );

        // 画面を閉じる処理
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(navEvent -> {
                    // Only CLOSE is handled here; every other navigation action is ignored.
                    if (navEvent.action != Navigation.NavAction.CLOSE) {
                        return;
                    }
                    // subscribeOn moves the work to a new thread, but blockingGet still blocks the
                    // main thread until the value arrives, and any error is thrown out of this
                    // lambda.
                    boolean isHowToFirst = manualViewModel.profileRepository.couponRepository.isMemberVerified()
                            .subscribeOn(Schedulers.newThread())
                            .blockingGet();
                    // 初回のみの場合
                    if (isHowToFirst) {
                        // alert でOKを押すと閉じる
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.manual_diaglog_message)
                                .setPositiveButton("OK", new HowToCloseClickListener(this))
                                .create().show();
                        // Fired when the dialog is shown, not when OK is pressed; the empty
                        // subscribe ignores its outcome.
                        subscriptions.add(manualViewModel.profileRepository.couponRepository.isMemberNotified()
                                .subscribeOn(Schedulers.newThread())
                                .subscribe());
                    } else {
                        // そのまま閉じる
                        finish();
                    }
                }));

    }
}
