/*
 * Startup screen that runs checkUpdate on every start and handles the result in onLoadResult. A
 * stored time-lag flag shows its own dialog. Otherwise, when loading has finished, it either shows
 * one error dialog or works out how much of a three-second minimum is left since start and passes
 * that to a delayed start handler. navigateNext picks the walkthrough or the top screen, and the
 * startActivity override finishes the splash on any move.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivitySplashBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.RepositoryViewModel;

public class SplashActivity extends BaseActivity2 {

    @Inject
    RepositoryViewModel viewModel;

    private ActivitySplashBinding binding;

    Handler handler = new Handler();

    /**
     * Set again on every onStart, so the three-second minimum counts from the most recent start.
     */
    private long startTime;

    /**
     * Set true once the error dialog is shown and never cleared, so this instance shows it at most
     * once.
     */
    private boolean errorShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        GoodsApplication.getInstance().component.inject(this);
        subscriptions.add(viewModel);
        binding.viewModel = viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();

        startTime = System.currentTimeMillis();

        // Runs on every start, including a return from the background.
        checkUpdate(false, true);
    }

    @Override
    protected void onLoadResult(boolean visible, boolean loading, ResultCode status) {
        super.onLoadResult(visible, loading, status);

        SharedPreferences pref = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        //端末の時刻遅れがありました。
        if (pref.getBoolean("occurrence_time_lag_key", false)) {
            // The time-lag flag is checked first, so it wins even while loading is still in
            // progress.
            showDialogOKBtn(null, getString(R.string.dialog_time_lag_error),SplashOkClickListener.instance);
        } else if (!loading) {
            // Leads to the error dialog when the result is visible or location is already
            // initialized; otherwise startup continues.
            if (visible || GoodsApplication.getInstance().isLocationInitialized) {
                if (!errorShown) {

                    String message;

                    // Only the two network statuses get their own message; every other status,
                    // Success included, falls back to the first-time init error.
                    switch (status) {
                        case NoInternetError:
                            message = getString(R.string.dialog_no_internet_error);
                            break;
                        case TimeoutError:
                            message = getString(R.string.dialog_timeout_error);
                            break;
                        default:
                            message = getResources().getString(R.string.dialog_first_time_init_error);
                            break;
                    }

                    errorShown = true;

                    showErrorDialog(getResources().getString(R.string.dialog_title_default_error),
                            message, SplashRetryClickListener.instance);
                }
            } else {
                long spentTime = System.currentTimeMillis() - startTime;

                // For example, 1200 ms spent gives a 1800 ms delay; 4000 ms spent gives -1000, a
                // negative value that is passed on as it is.
                long delay = 3000L - spentTime;

                subscriptions.add(viewModel.repositoryUseCase.repository.isCouponUsed()
                        .subscribe(new SplashDelayedStartHandler(this, delay)));
            }
        }
    }

    static final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    static final void killAppNow() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void startActivity(Class<? extends AppCompatActivity> next) {
        super.startActivity(next);
        finish();
    }

    /**
     * True opens the walkthrough and false opens the top screen; a null argument would throw when
     * unboxed.
     */
    final void navigateNext(Boolean isFirstTime) {
        if (isFirstTime) {
            // The walkthrough shows on the first run only, so its flag is cleared as it opens.
            subscriptions.add(viewModel.repositoryUseCase.repository.isCouponValid().subscribe());
            startActivity(WalkthroughActivity.class);
        } else {
            startActivity(TopActivity.class);
        }
    }
}
