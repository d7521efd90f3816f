/*
 * Shows a static screen with no data request. The toolbar is bound to NavigationViewModel and the
 * content to EmptyViewModel, which joins the screen's subscriptions. Navigation events go to
 * PrivacyPolicyCloseConsumer, and check-out returns to TopActivity with the check_out_key extra.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityPrivacyPolicyBinding;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

/** プライバシーポリシー画面 */

public class PrivacyPolicyActivity extends BaseActivity2 {

    @Inject
    NavigationViewModel toolbarPresenter;

    @Inject
    EmptyViewModel privacyPolicyViewModel;

    private ActivityPrivacyPolicyBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // ViewModelを画面の購読管理に追加
        subscriptions.add(privacyPolicyViewModel);
        // 画面描画のためのデータをViewにバインド
        binding.privacyPolicyViewModel = privacyPolicyViewModel;

        // toolbar presenter的な... 間に挟むData bindします。
        //noinspection ConstantConditions
        binding.setViewModel(toolbarPresenter);

        // Refreshes the toolbar state before its title is set to the activity label.
        toolbarPresenter.refresh();
        // ActivityLabel設定
        //noinspection ConstantConditions
        toolbarPresenter.setTitle(this.getActivityLabel());

        // 画面を閉じる処理
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new PrivacyPolicyCloseConsumer(this)));
    }
}
