/*
 * Runs the shared load-and-checkout flow for the app's screens, and also provides dialog, progress
 * and notification helpers. checkUpdate fetches a ScreenState and passes it through three flatMap
 * steps. It then either shows a version-up prompt, reports the first failing result code, or
 * continues through updateData and tryCheckOut. Once any dialog is answered, each of these paths
 * ends in onLoadResult. Subclasses react through the onCheckOut, onAsItIs, onLoadResult and
 * processPauseMessage hooks. isReloading is set in checkUpdate and cleared only in onLoadResult,
 * so an override that skips super would block every later checkUpdate.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import static jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode.InternalError;
import static jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode.Success;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.event.LoadRequest;
import jp.pritedor.tour.kanjani8.data.api.AppUpdateResponse;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.FlagResult;
import jp.pritedor.tour.kanjani8.domain.model.ScreenState;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;
import jp.pritedor.tour.kanjani8.usecase.AccountPresenter;
import jp.pritedor.tour.kanjani8.usecase.ConfigFunction;
import jp.pritedor.tour.kanjani8.usecase.DetailFunction;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase2;
import jp.pritedor.tour.kanjani8.usecase.SummaryFunction;
import jp.pritedor.tour.kanjani8.presentation.ActivityRouter;
import jp.pritedor.tour.kanjani8.presentation.MessageHandler;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class BaseActivity2 extends AppCompatActivity {

    /**
     * Static, so the first instance's onCreate resolves it from the application component and
     * every later instance reuses it; it is null until then, so no flow below may start before
     * onCreate.
     */
    private static PurchaseUseCase2 dataUpdate;

    /**
     * Also static and resolved once in onCreate; only tryCheckOut and forceCheckout use it, to
     * load the FlagResult that chooses between onCheckOut and onAsItIs.
     */
    private static AccountPresenter areaCheckIn;

    /**
     * Created in onCreate, so showProgress and hideProgress must not be called before that.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last version-up dialog so a repeated prompt can dismiss it first instead of
     * stacking a second one.
     */
    private Dialog versionUpDiaglog;
    /**
     * While true, checkUpdate returns at once without doing anything; it stays true until
     * onLoadResult runs.
     */
    protected boolean isReloading = false;
    /**
     * The checkUpdate chain, updateData and event-bus subscriptions are added here and disposed in
     * onDestroy, which keeps their callbacks off a destroyed activity; RxJava disposes anything
     * added after that immediately.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    // バージョンアップ通知のダイアログ
    private void showVersionUpDialog(ScreenState state) {
        // Without shop update info there is nothing to prompt about, so the flow goes straight on
        // to the checkout step.
        if (state == null || state.shopResult == null || state.shopResult.shop == null) {
            updateData(state);
        } else {
            AppUpdateResponse lastUpdate = state.shopResult.shop;
            if (versionUpDiaglog != null && versionUpDiaglog.isShowing()) {
                versionUpDiaglog.dismiss();
            }
            // Not cancelable, so back or an outside touch cannot skip the prompt; only a button
            // moves the flow on.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.version_up_title)).setMessage(lastUpdate.message)
                    .setPositiveButton(R.string.dialog_update_button_title, (dialog1, i) -> {

                        // Ends the load with the checkedOut flag true before leaving for the
                        // store, which hides the indicator and clears isReloading; the checkout
                        // step is not run on this path.
                        onLoadResult(false, true, Success);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(lastUpdate.storeUrl));
                        startActivity(intent);

                    }).setCancelable(false);
            // With isForce set there is no close button, so the store button is the only way out;
            // otherwise closing carries on with updateData(state) as if no update existed.
            if (!lastUpdate.isForce) {
                alertDialog.setNegativeButton(R.string.dialog_close_button_title, (dialog1, i) -> updateData(state));
            }
            versionUpDiaglog = alertDialog.create();
            versionUpDiaglog.show();
        }
    }

    // チェックアウトを試み、最初に失敗した結果コードを通知する
    private void tryCheckOut(StatusSet result) {
        // No subscribeOn is set, so syncAccount is called on a new thread, and the result is
        // handled on the main thread. This subscription is not kept in subscriptions, so onDestroy
        // does not dispose it.
        Single.<FlagResult>create(emitter -> areaCheckIn.syncAccount(emitter)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {

                    // Only a Success status with enabled true leads to onCheckOut; a failed status
                    // or a false flag leads to onAsItIs.
                    if (res.status == Success && res.enabled) {
                        onCheckOut();
                    } else {
                        onAsItIs();
                    }

                    // Reports the first status that is neither null nor Success, checked in the
                    // order fetch, login, cart, sync. For example, fetch Success, login null and
                    // cart InternalError reports InternalError. If every status is null or
                    // Success, Success is reported.
                    ResultCode code = Success;
                    if (result.fetchStatus != null && result.fetchStatus != Success) {
                        code = result.fetchStatus;
                    } else if (result.loginStatus != null && result.loginStatus != Success) {
                        code = result.loginStatus;
                    } else if (result.cartStatus != null && result.cartStatus != Success) {
                        code = result.cartStatus;
                    } else if (result.syncStatus != null && result.syncStatus != Success) {
                        code = result.syncStatus;
                    }

                    // The retry flag comes from result.isRetryable() here and on the error path,
                    // which reports InternalError instead.
                    onLoadResult(result.isRetryable(), false, code);

                }, error -> onLoadResult(result.isRetryable(), false, InternalError));
    }

    /**
     * Empty hook for subclasses, called when the loaded flag is enabled with a Success status.
     */
    protected void onCheckOut() {
    }

    /**
     * Empty hook for subclasses, called for any other flag result.
     */
    protected void onAsItIs() {
    }

    private void updateData(ScreenState state) {
        // No subscribeOn is set, so performCheckout is called on the subscribing thread. Its
        // StatusSet is passed to tryCheckOut on the main thread, and a failure reports
        // InternalError with retry allowed.
        subscriptions.add(Single.<StatusSet>create(emitter -> dataUpdate.performCheckout(state, emitter)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> tryCheckOut(status), error -> onLoadResult(true, false, InternalError)));
    }

    /**
     * The anonymous handler forwards every dispatched message to processPauseMessage, so
     * subclasses handle pause messages by overriding that method.
     */
    @SuppressLint("HandlerLeak")
    private MessageHandler pauseHandler = new MessageHandler() {
        @Override
        public final void dispatch(Message msg) {
            processPauseMessage(msg);
        }
    };

    public void checkUpdate() {
        // Defaults to showing the non-cancelable indicator and passing wait as false.
        checkUpdate(true, false);
    }

    // 更新を確認し、必要ならデータを更新する
    public void checkUpdate(boolean showIndicator, boolean wait) {
        if (!isReloading) {
            isReloading = true;
            if (showIndicator) showProgress();
            ScreenState state = new ScreenState();
            // A fresh ScreenState goes to fetchAndBind and then through the Detail, Config and
            // Summary functions, which are each built on dataUpdate. Only the final result is
            // moved to the main thread.
            subscriptions.add(Single.<ScreenState>create(emitter -> dataUpdate.fetchAndBind(wait, state, emitter))
                    .flatMap(new DetailFunction(dataUpdate))
                    .flatMap(new ConfigFunction(dataUpdate))
                    .flatMap(new SummaryFunction(dataUpdate))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        // An enabled optional result leads to the version-up prompt when shop info
                        // exists, and to checkout otherwise. A needed refresh without an optional
                        // payload is reported as an error. Anything else goes on to checkout.
                        if (status.hasEnabledOptional()) {
                            if (status.shopResult == null || status.shopResult.shop == null || !status.hasEnabledOptional()) {
                                updateData(status);
                            } else {
                                showVersionUpDialog(status);
                            }
                        } else if (status.needsRefresh() && !status.hasOptionalPayload()) {

                            // Starts at InternalError and takes the first non-Success status among
                            // product, state and venue. After those, a non-null shopResult's
                            // status is taken even if it is Success. For example, product, state
                            // and venue all Success with shopResult Success reports Success.
                            ResultCode code = InternalError;

                            if (status.productResult != null && status.productResult.status != Success) {
                                code = status.productResult.status;
                            } else if (status.state != null && status.state.status != Success) {
                                code = status.state.status;
                            } else if (status.venueResult != null && status.venueResult.status != Success) {
                                code = status.venueResult.status;
                            } else if (status.shopResult != null) {
                                code = status.shopResult.status;
                            }

                            // Error results here always allow a retry and never mark a checkout.
                            onLoadResult(true, false, code);
                        } else {
                            updateData(status);
                        }
                    }, error -> onLoadResult(true, false, InternalError)));
        }
    }

    public void forceCheckout() {
        // Follows the same enabled-or-not branch as tryCheckOut but loads through loadSettings and
        // ignores isReloading. It then reports Success without retry, while a failure reports
        // InternalError with retry.
        Single.<FlagResult>create(emitter -> areaCheckIn.loadSettings(emitter)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {

                    if (res.status == Success && res.enabled) {
                        onCheckOut();
                    } else {
                        onAsItIs();
                    }
                    onLoadResult(false, false, Success);
                }, error -> onLoadResult(true, false, InternalError));
    }

    /**
     * Final callback of every flow above. The arguments are unused here and exist for overrides,
     * which must call super so that isReloading is cleared and the indicator is hidden.
     */
    protected void onLoadResult(boolean reloading, boolean checkedOut, ResultCode code) {
        isReloading = false;
        hideProgress();
    }

    protected String getActivityLabel() {
        String label = null;
        try {
            // Reads the label declared for this activity's component through the package manager;
            // when the lookup fails, null is returned.
            label = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).loadLabel(this.getPackageManager())
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    protected void tryShowNotificationMessage(Intent intent) {
        // Acts only when the intent has from_notification_bar set to true; the dialog shows the
        // intent's message extra.
        boolean isFromNotificationBar = intent.getBooleanExtra("from_notification_bar", false);
        if (isFromNotificationBar) {
            String message = intent.getStringExtra("message");
            new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(R.string.dialog_close_btn,
                    (dialog, which) -> {

                        // On close, is_show_notification_key is set to false in the app-private
                        // preferences; apply writes it asynchronously.
                        SharedPreferences prefs = GoodsApplication.getInstance()
                                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("is_show_notification_key", false);
                        editor.apply();

                        // Only type 1 with is_in_qrcode true opens the QR detail screen for
                        // qrcode_id (0 when absent). CLEAR_TOP reuses an existing instance of that
                        // screen in the task and removes the activities above it.
                        int type = intent.getIntExtra("type", 0);
                        if (type == 1) {
                            boolean isInQr = intent.getBooleanExtra("is_in_qrcode", false);
                            if (isInQr) {
                                long qrCodeId = intent.getLongExtra("qrcode_id", 0);
                                Intent intent1 = QRCodeDetailActivity.createNotiIntent(this, qrCodeId, true);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent1);
                            }
                        }

                    }).create().show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing activity that is brought forward gets its notification extras here rather
        // than in onCreate, so both places run the same check.
        tryShowNotificationMessage(intent);
    }

    /**
     * Shows an event-bus notification in the same non-cancelable dialog. On close it opens the QR
     * detail screen, using message.version as the id, only when visible, loaded and a source type
     * of 1 all hold.
     */
    protected void onReceiveNotificationMessage(LoadRequest message) {
        String msg = message.source.message;
        new AlertDialog.Builder(this).setMessage(msg).setCancelable(false).setPositiveButton(R.string.dialog_close_btn,
                (dialog, which) -> {
                    if (message.visible && message.source.type == 1 && message.loaded) {
                        Intent intent = QRCodeDetailActivity.createNotiIntent(this, message.version, true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks limit the component lookup to the first onCreate in the process, because
        // the fields are static.
        if (dataUpdate == null) {
            dataUpdate = GoodsApplication.getInstance().component.getAppStateHolder();
        }
        if (areaCheckIn == null) {
            areaCheckIn = GoodsApplication.getInstance().component.getAppServices();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The spinner starts non-cancelable; showProgress sets cancelability again on every call.
        progressDialog.setCanceledOnTouchOutside(false);
        // Handles notification extras carried by the intent that launched the activity.
        tryShowNotificationMessage(getIntent());
    }

    public void registerApplicationMessage(EventBus eventBus) {
        // Every subscribed activity receives each LoadRequest, but only the one at the end of
        // app.activities shows it. With an empty list, activity stays null, so every receiver
        // returns.
        subscriptions.add(eventBus.observe(LoadRequest.class).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> {
                    GoodsApplication app = GoodsApplication.getInstance();
                    int activitySize = app.activities.size();
                    Activity activity = null;
                    if (activitySize != 0) {
                        activity = (Activity) app.activities.get(activitySize - 1);
                    }
                    if (activity != this) {
                        return;
                    }
                    onReceiveNotificationMessage(msg);
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the refresh chain and the event-bus subscription kept in
        // subscriptions.
        subscriptions.dispose();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the handler as paused while the activity is not in the foreground.
        pauseHandler.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageHandler pauseHandler = this.pauseHandler;
        pauseHandler.paused = false;
        // 一時停止中に溜まったメッセージを順に送り直す
        while (pauseHandler.pending.size() > 0) {
            // Takes the head and removes it before resending, so the loop ends once pending is
            // empty.
            Message message = pauseHandler.pending.elementAt(0);
            pauseHandler.pending.removeElementAt(0);
            pauseHandler.sendMessage(message);
        }
    }

    protected void processPauseMessage(Message msg) {
        // 派生クラスでオーバーライド可
    }

    protected void sendPauseMessage(int what) {
        sendPauseMessage(what, null);
    }

    /**
     * The message goes through pauseHandler, so it reaches processPauseMessage through dispatch;
     * the bundle is attached only when it is non-null.
     */
    protected void sendPauseMessage(int what, Bundle bundle) {
        Message msg = pauseHandler.obtainMessage(what);
        if (bundle != null) {
            msg.setData(bundle);
        }
        pauseHandler.sendMessage(msg);
    }

    /**
     * Builds a non-cancelable OK/NO dialog and returns it so the caller can dismiss it later; a
     * null listener only closes the dialog.
     */
    public AlertDialog showDialog(String title, String msg, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(R.string.ok, onOk)
                .setNegativeButton(R.string.no, onCancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Builds a non-cancelable dialog with a single yes-labelled button; the dialog is not
     * returned.
     */
    public void showDialogOKBtn(String title, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(R.string.yes, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Builds a non-cancelable dialog with a single OK button; a null listener only closes it.
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(R.string.ok, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    protected void showErrorDialog() {
        // Uses the default error title and message strings.
        showErrorDialog(getResources().getString(R.string.dialog_title_default_error), getResources().getString(R.string.dialog_default_error));
    }

    protected void showErrorDialog(DialogInterface.OnClickListener clickListener) {
        showErrorDialog(getResources().getString(R.string.dialog_title_default_error), getResources().getString(R.string.dialog_default_error),
                clickListener);
    }

    protected void showErrorDialog(String title, String message) {
        showErrorDialog(title, message, null);
    }

    /**
     * Not cancelable, so only the close button ends the dialog; with a null clickListener that
     * button just closes it.
     */
    protected void showErrorDialog(String title, String message, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.dialog_close_button_title, clickListener);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showProgress() {
        // The default indicator shows the data-loading text and cannot be cancelled.
        showProgress(getResources().getString(R.string.indicator_get_data), false);
    }

    public void showProgress(String progressMsg) {
        // Passing only a message makes the indicator cancelable by back or an outside touch.
        showProgress(progressMsg, true);
    }

    public void showProgress(String progressMsg, boolean cancelable) {
        // A dialog that is already showing is dismissed before it is set up again with the new
        // message and cancelability.
        if (progressDialog.isShowing()) {
            hideProgress();
        }
        if (cancelable) {
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(progressMsg);
        progressDialog.show();
    }

    public void hideProgress() {
        // Dismissing a dialog that is not showing does nothing, so this is safe to call on every
        // load result.
        progressDialog.dismiss();
    }

    protected void startActivityFromViewModel(Class<? extends BaseViewModel> viewModelClass) {
        // ActivityRouter maps the view-model class to an intent, so callers never name the
        // activity class.
        startActivity(ActivityRouter.resolve(viewModelClass));
    }

    protected void startActivity(Class<? extends AppCompatActivity> activityClass) {
        // Compares simple class names. The privacy policy opens ResourceStrings.privacyPolicyUrl
        // with ACTION_VIEW instead of starting the in-app activity.
        if (PrivacyPolicyActivity.class.getSimpleName().equals(activityClass.getSimpleName())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ResourceStrings.privacyPolicyUrl));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
        }
    }

}
