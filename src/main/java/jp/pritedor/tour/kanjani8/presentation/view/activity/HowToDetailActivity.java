/*
 * Shows a pager of pages built from a list of URLs, with dot tabs tied to the pager and a title in
 * the toolbar. createIntent packs the title, URL list and asset flag under three extra keys.
 * onCreate reads the same keys back, from the saved-state Bundle when there is one and otherwise
 * from the launch Intent, then hands the URLs and flag to TabsAdapter. Navigation events go to
 * HowToDetailBackConsumer, and check-out returns to TopActivity.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityManualDetailBinding;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.adapter.TabsAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

/** 操作マニュアル画面 */

public class HowToDetailActivity extends BaseActivity2 {

    @Inject
    NavigationViewModel toolbarPresenter;
    private ActivityManualDetailBinding binding;

    /**
     * タイトルとURL一覧をもとにインテントを生成します
     *
     * @return {@link Intent} タイトル・URL一覧・アセット指定を含むインテントが戻ります
     */
    public static Intent createIntent(Context context, String title, ArrayList<String> urls, boolean isFromAsset) {
        // The three keys must match the ones read back in onCreate, or the detail screen falls
        // back to its defaults.
        Intent intent = new Intent(context, HowToDetailActivity.class);
        intent.putExtra("title_param", title);
        intent.putStringArrayListExtra("urls_param", urls);
        intent.putExtra("from_asset_param", isFromAsset);
        return intent;
    }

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manual_detail);
        // dependency injection
        GoodsApplication.getInstance().component.inject(this);

        // 監視するViewPagerを定義
        binding.tabDots.setupWithViewPager(binding.viewPager);

        // Defaults used when no extras are present: no title, an empty URL list and the non-asset
        // flag.
        String title = null;
        ArrayList<String> urls = new ArrayList<>();
        boolean isFromAsset = false;

        // 起動インテント
        if (savedInstanceState == null) {
            // Bundleの保持がなければ、インテントのextrasからParameter取得
            Bundle extras = getIntent().getExtras();
            // A launch with no extras keeps the defaults, so the pager gets an empty list.
            if (extras != null) {
                title = extras.getString("title_param");
                // Bundle.getStringArrayList returns null when the key is absent, so urls can be
                // null from here on.
                urls = extras.getStringArrayList("urls_param");
                isFromAsset = extras.getBoolean("from_asset_param");
            }
        } else {
            // Bundleの保持があれば、保存済みのbundleからParameter取得
            title = savedInstanceState.getString("title_param");
            // Read from the saved Bundle here; the else branch below can override both values.
            isFromAsset = savedInstanceState.getBoolean("from_asset_param");
            // If the saved state has no URL list, the title, flag and URLs are all re-read from
            // the Intent. For example, a saved title "A" with no URLs and an Intent title "B" ends
            // with "B".
            if (savedInstanceState.getStringArrayList("urls_param") != null) {
                urls = savedInstanceState.getStringArrayList("urls_param");
            } else {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    title = extras.getString("title_param");
                    isFromAsset = extras.getBoolean("from_asset_param");
                    urls = extras.getStringArrayList("urls_param");
                }
            }
        }

        // 画面を表示
        binding.viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), urls, isFromAsset));

        // toolbar presenter的な... 間に挟むData bindします。
        //noinspection ConstantConditions
        binding.setViewModel(toolbarPresenter);

        // ローディング表示
        toolbarPresenter.setLoading(true);
        // タイトル設定
        toolbarPresenter.setTitle(title);

        // 戻る処理
        subscriptions.add(toolbarPresenter.events
                .observe(Navigation.class)
                .subscribe(new HowToDetailBackConsumer(this)));

    }

}
