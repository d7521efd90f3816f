/*
 * Navigation drawer that binds an injected MenuPresenter, loads a ProductBundle through it, and
 * shows the bundle's cards in a RecyclerView, with a version line built from the bundle's title.
 * On an item click, the target view-model class is either emitted on classSubject for subscribers,
 * or handled here: the product list is gated by the sync state, and one entry launches another app
 * or its store page. scrollSubject lets callers reset the scroll position and start or stop the
 * adapter's animations. Subscriptions go into the inherited disposables.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.DrawerBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ProductBundle;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase2;
import jp.pritedor.tour.kanjani8.presentation.adapter.DrawerAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.presentation.checkin.MenuPresenter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel2;

/**
 * ナビゲーションドロワー画面
 */
public final class DrawerFragment extends BaseFragment {

    // Binding
    DrawerBinding binding;

    /**
     * Package-visible so that DrawerFragmentMembersInjector can set it; drawerPresenter is filled
     * the same way from the CachedViewModel provider.
     */
    @Inject
    MenuPresenter presenter;

    // Adapter
    DrawerAdapter adapter;

    // View Models
    @Inject
    CachedViewModel drawerPresenter;

    // Scroll Observable
    public final Subject<Boolean>         scrollSubject =
            PublishSubject.<Boolean>create().toSerialized();
    // Class Observable
    public final Subject<Class<? extends BaseViewModel>> classSubject =
            PublishSubject.<Class<? extends BaseViewModel>>create().toSerialized();

    /**
     * コンストラクタ
     */
    public DrawerFragment() {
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
        // レイアウトの取得
        binding = (DrawerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false);

        // Presenterの注入
        GoodsApplication.getInstance().component.inject(this);
        // 破棄対象に追加
        this.disposables.add(this.presenter);
        // Bindingにモデルを追加
        binding.viewModel = this.presenter;

        // RecyclerViewの設定
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // スクロール時の処理設定
        this.disposables.add(this.scrollSubject.subscribe(new DrawerScrollConsumer(this)));
        // メニューの読み込み
        disposables.add(io.reactivex.Single
                .<ProductBundle>create(emitter -> presenter.loadMenu(emitter))
                .subscribe(menu -> {
                    // With no schedulers on the Single, this runs on whatever thread loadMenu
                    // signals from; adapter stays null until a success, and DrawerScrollConsumer
                    // checks for that.
                    adapter = new DrawerAdapter(getActivity(), menu.cards);
                    binding.recyclerView.setAdapter(adapter);
                    // Adapterの購読設定
                    disposables.add(adapter.itemClicks.subscribe(item -> {
                        // Compares class identity, so a subclass of ProductListViewModel falls
                        // through to the last branch.
                        if (item.targetClass == ProductListViewModel.class) {
                            // Only DOWNLOADED opens the list; DOWNLOADING shows a wait message,
                            // and any other state shows the download error.
                            final int state = PurchaseUseCase2.getSyncState();
                            if (state == CardDefinitions.LoadState.DOWNLOADED) {
                                this.classSubject.onNext(ProductListViewModel.class);
                            } else if (state == CardDefinitions.LoadState.DOWNLOADING) {
                                showMessage(getResources().getString(R.string.dialog_ar_downloading));
                            } else {
                                showMessage(getResources().getString(R.string.dialog_ar_download_error));
                            }
                        } else if (item.targetClass == EmptyViewModel2.class) {
                            final String kanjani8Url = getString(R.string.k8_app_package_name);
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed; that case falls back to the store URL below.
                            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(kanjani8Url);

                            if (launchIntent == null) {
                                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.k8_app_googleplay_url)));
                                // NEW_TASK is set only on the fallback store intent.
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                            startActivity(launchIntent);
                        } else {
                            // Every other target is left to whoever subscribes to classSubject.
                            this.classSubject.onNext(item.targetClass);
                        }
                    }));
                    // バージョンの設定
                    binding.versionText.setText(GoodsApplication.getInstance().getResources().getString(R.string.version, menu.title));
                }, new DrawerLoadErrorConsumer(this)));
        return binding.getRoot();
    }

    /**
     * 読み込みエラー時の処理
     */
    final void retryLoad() throws Exception {
        // Called from DrawerLoadErrorConsumer when the menu load fails; it shows the default error
        // and does not start another load.
        showDefaultError();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The inherited dialog, when set, is dismissed whenever this fragment pauses.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
