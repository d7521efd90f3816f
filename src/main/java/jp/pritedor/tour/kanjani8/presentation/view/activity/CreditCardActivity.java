/*
 * Shows a credit-card screen inside a WebView and connects its page scripts to the app. onCreate
 * first loads a local loading page. When that page finishes, a flag from CachedViewModel decides
 * the path: either fetch the card entry, or open the input page if the device is online. Each
 * later page finish pushes values into the page through javascript: URLs. Page scripts call back
 * into WebJsInterface off the UI thread, so most of its methods hand work to runOnUiThread. Every
 * Rx subscription is kept in the base class's subscriptions container, and failures are routed
 * through showCreditCardErrorDialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse;
import jp.pritedor.tour.kanjani8.databinding.ActivityCreditCardBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CreditCardStatusCode;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public class CreditCardActivity extends BaseActivity2 {
    /**
     * Both URLs are compared with equals against the URL WebView reports in onPageFinished, so
     * they must match that exact string or no page setup runs.
     */
    static final String cardInfoPageUrl = ResourceStrings.creditCardListUrl;
    static final String inputPageUrl = ResourceStrings.creditCardRegisterUrl;

    /**
     * Supplies the loading flag, the cached card entry, the result streams and the preferences
     * repository; it stays null until injection in onCreate.
     */
    @Inject CachedViewModel creditCardViewModel;
    @Inject NavigationViewModel baseViewModel;

    ActivityCreditCardBinding binding;

    /**
     * Ends the whole process through its pid instead of finishing an activity, so no further
     * lifecycle callbacks run.
     */
    static final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * status must be non-null and is matched against CreditCardStatusCode names. An unmatched
     * status keeps CreditCardInfoPageClickListener and a null message.
     */
    static void showCreditCardErrorDialog(CreditCardActivity activity, String status) {
        String alertMessage = null;  // エラーアラートに表示するメッセージ
        // Kept only when status matches none of the branches below, in which case alertMessage
        // also stays null.
        DialogInterface.OnClickListener alertClickListener = new CreditCardInfoPageClickListener(activity);
        // INVALID and EXPIRED share one message and one listener type; the checks are exact,
        // case-sensitive name matches.
        if (status.equals(CreditCardStatusCode.INVALID.name()) || status.equals(CreditCardStatusCode.EXPIRED.name())) {
            // 無効・期限切れ
            alertMessage = activity.getString(R.string.dialog_credit_card_invalid);
            alertClickListener = new CreditCardInputPageClickListener(activity);
        } else if (status.equals(CreditCardStatusCode.DELETED.name())) {
            alertMessage = activity.getString(R.string.dialog_credit_card_deleted);
            alertClickListener = new CreditCardDeletedListener(activity);
        } else if (status.equals(CreditCardStatusCode.COMMUNICATION_ERROR.name())) {
            // 通信エラー
            alertMessage = activity.getString(R.string.dialog_credit_card_communication_error);
            alertClickListener = new CommunicationErrorListener(activity);
        } else if (status.equals(CreditCardStatusCode.SERVER_ERROR.name())) {
            // サーバエラー
            alertMessage = activity.getString(R.string.dialog_credit_card_server_error);
            alertClickListener = new ServerErrorListener(activity);
        } else if (status.equals(CreditCardStatusCode.REFERENCE_ERROR.name())) {
            // 参照系エラー
            alertMessage = activity.getString(R.string.dialog_credit_card_registering_error);
            alertClickListener = new ReferenceErrorListener(activity);
        }
        // Skips the dialog once the activity is finishing, so no window is attached to an activity
        // being torn down.
        if (!activity.isFinishing()) {
            activity.showDialogOKBtn(null, alertMessage, alertClickListener);
        }
    }

    /**
     * Returns false when the connectivity service or the active network is missing; it returns
     * true only when the active network reports it is connected.
     */
    static boolean isNetworkConnected(Context context) {
        boolean hasNetworkConnection = false;  // ネットワーク接続有無
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  // ネットワークインターフェースの状態を取得
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                hasNetworkConnection = info.isConnected();
            }
        }
        return hasNetworkConnection;
    }

    /**
     * Called when the input page finishes loading. The three script calls are queued in order. The
     * member code is then read, and the user-token request starts only inside its callback, so
     * CreditCardTourIdHandler always runs after setKaiinId has been queued.
     */
    static void setUpInputPage(CreditCardActivity activity) {
        activity.binding.webView.loadUrl("javascript:loadJs('true')");
        activity.binding.webView.loadUrl("javascript:setEndpoint('" + ResourceStrings.creditCardApiEndpoint + "')");
        activity.binding.webView.loadUrl("javascript:setApiKey('" + ResourceStrings.creditCardApiKey + "')");
        // 会員コードの取得
        activity.subscriptions.add(activity.creditCardViewModel.preferences.repository.getSettingText().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kaiinId -> {
                    // An empty member code skips setKaiinId, but the token is still fetched.
                    if (!kaiinId.isEmpty()) {
                        activity.binding.webView.loadUrl("javascript:setKaiinId('" + kaiinId + "')");
                    }
                    // ツアーIDの取得
                    activity.subscriptions.add(activity.creditCardViewModel.preferences.repository.getUserToken().subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CreditCardTourIdHandler(activity)));
                }));
    }

    /**
     * lastUpdated is read as epoch milliseconds and counts as unexpired only while it lies in the
     * future. Example: lastUpdated = now + 60000 returns true. lastUpdated = 0 means 1970, so it
     * returns false and the check time is reset to 0. An equal time also counts as expired.
     */
    static boolean isCardInfoUnexpired(CreditCardActivity activity) {
        boolean unexpired;
        if (new Date().before(new Date(activity.creditCardViewModel.preferences.repository.getLastUpdated()))) {
            unexpired = true;
        } else {
            // 期限切れの場合は有効期限をリセット
            activity.creditCardViewModel.setLastCheckTime(0L);
            unexpired = false;
        }
        return unexpired;
    }

    /**
     * Results are delivered on the main thread to ResultReloadConsumer; the subscription is
     * released together with the activity's other subscriptions.
     */
    final void loadResult() {
        subscriptions.add(creditCardViewModel.observeResult().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultReloadConsumer(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DagerコンポーネントからInjectorを取得してくる
        GoodsApplication.getInstance().component.inject(this);

        // Injection has already run here, so both view models are non-null when they are bound to
        // the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);
        binding.viewModel = creditCardViewModel;
        binding.setModel(baseViewModel);
        baseViewModel.refresh();
        baseViewModel.setTitle(getString(R.string.activity_credit_card));

        // Passing true also clears disk-cached files, so the remote pages are fetched again rather
        // than served from the cache.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches WebJsInterface under the name JSInterface; onKeyDown's script relies on
        // this name to call checkIsInputting.
        binding.webView.addJavascriptInterface(new WebJsInterface(), "JSInterface");
        // Only this local page starts the data flow; its onPageFinished below reads the flag.
        binding.webView.loadUrl("file:///android_asset/loading.html");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String loadedUrl) {
                if (loadedUrl.equals("file:///android_asset/loading.html")) {
                    // The flag picks the route: true loads the stored card entry, and false sends
                    // an online user to the input page.
                    subscriptions.add(creditCardViewModel.observeFlag().subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(flag -> {
                                if (flag) {
                                    // On success, CardLoadingConsumer receives the entry together
                                    // with this WebView.
                                    subscriptions.add(creditCardViewModel.loadEntry(CallerScreen.CREDIT_CARD_LOADING)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new CardLoadingConsumer(CreditCardActivity.this, webView), throwable -> {
                                                // Connectivity is checked before the error message,
                                                // so any failure while offline shows the
                                                // communication error. The message checks call
                                                // equals on the enum name, so a null message falls
                                                // through to the server error.
                                                if (!isNetworkConnected(CreditCardActivity.this)) {
                                                    // インターネットに未接続の場合
                                                    showCreditCardErrorDialog(CreditCardActivity.this, CreditCardStatusCode.COMMUNICATION_ERROR.name());
                                                } else if (ResultCode.NotDataError.name().equals(throwable.getMessage())) {
                                                    // 0件
                                                    subscriptions.add(creditCardViewModel.observeResult()
                                                            .subscribeOn(Schedulers.newThread()).subscribe());
                                                    // For the no-data case, the result stream is
                                                    // subscribed without a consumer before the dialog is
                                                    // shown.
                                                    showErrorDialog(ActionOneClickListener.INSTANCE);
                                                } else if (ResultCode.DataBaseError.name().equals(throwable.getMessage())) {
                                                    // DB書込エラー
                                                    showErrorDialog(ActionTwoClickListener.INSTANCE);
                                                } else {
                                                    // Reached for any unmatched or null message.
                                                    showCreditCardErrorDialog(CreditCardActivity.this, CreditCardStatusCode.SERVER_ERROR.name());
                                                }
                                            }));
                                } else if (isNetworkConnected(CreditCardActivity.this)) {
                                    // Loading the input page triggers setUpInputPage when that
                                    // page finishes.
                                    webView.loadUrl(inputPageUrl);  // 登録画面へ遷移
                                } else {
                                    // インターネットに未接続の場合
                                    showCreditCardErrorDialog(CreditCardActivity.this, CreditCardStatusCode.COMMUNICATION_ERROR.name());
                                }
                            }));
                } else if (loadedUrl.equals(cardInfoPageUrl)) {
                    // Assumes a cached entry exists once the card-info page has loaded. Null
                    // fields are sent as empty strings, so the page's setters always get a string
                    // argument.
                    CreditCardResponse.CreditCardInfo cachedEntry = creditCardViewModel.getCachedEntry();
                    String cardNumberStr = cachedEntry.cardNumber;
                    String expMonthStr = cachedEntry.expirationDate;
                    if (cardNumberStr != null) {
                        binding.webView.loadUrl("javascript:setCardNumber('" + cardNumberStr + "')");  // カード番号
                    } else {
                        binding.webView.loadUrl("javascript:setCardNumber('')");
                    }
                    if (expMonthStr != null) {
                        binding.webView.loadUrl("javascript:setExpirationDate('" + expMonthStr + "')");  // 有効期限
                    } else {
                        binding.webView.loadUrl("javascript:setExpirationDate('')");
                    }
                } else if (loadedUrl.equals(inputPageUrl)) {
                    setUpInputPage(CreditCardActivity.this);
                }
            }
        });
        // Navigation events from the shared view model close or redirect through
        // CreditCardCloseHandler.
        subscriptions.add(baseViewModel.events.observe(Navigation.class).subscribe(new CreditCardCloseHandler(CreditCardActivity.this)));
    }

    /**
     * Returns to TopActivity with check_out_key set to true. CLEAR_TOP removes activities stacked
     * above an existing TopActivity.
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

    /**
     * Back is intercepted only on the input page when the WebView has history. The page's
     * isInputting() result comes back asynchronously through checkIsInputting, and true is
     * returned so the key is consumed now. Every other key or page uses the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // 戻るキー押下時
        if(keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack() && binding.webView.getUrl().equals(inputPageUrl)) {
            binding.webView.loadUrl("javascript:JSInterface.checkIsInputting(isInputting())");
            return true;
        } else {
            return super.onKeyDown(keyCode, e);
        }
    }

    final class WebJsInterface {
        final CreditCardActivity activity = CreditCardActivity.this;

        @JavascriptInterface
        public final void onError(String errorMessage) {
            runOnUiThread(new ErrorMessageRunnable(this, errorMessage));
        }

        /**
         * The network is checked on the script's thread; both outcomes are then posted to the UI
         * thread.
         */
        @JavascriptInterface
        public final void onUpdateButtonClick() {
            // 通信接続を確保できているか
            if (!isNetworkConnected(CreditCardActivity.this)) {
                // インターネットに未接続の場合
                runOnUiThread(() -> showDialogOKBtn(null, getString(R.string.dialog_credit_card_communication_error), DismissClickListener.INSTANCE));
            } else {
                runOnUiThread(new LoadUrlRunnable(this));
            }
        }

        /** 作業のインジケータを始動 */
        @JavascriptInterface
        public final void startIndicator() {
            // The finishing check runs before posting, so no indicator is queued for an activity
            // that is closing.
            if (!isFinishing()) {
                runOnUiThread(new ShowProgressRunnable(this));
            }
        }

        /** 作業のインジケータを停止 */
        @JavascriptInterface
        public final void stopIndicator() {
            if (!isFinishing()) {
                runOnUiThread(CreditCardActivity.this::hideProgress);
            }
        }

        @JavascriptInterface
        public final void deleteCardInfo() {
            runOnUiThread(new DeleteCardRunnable(this));
        }

        /**
         * Not callable from the page. It dismisses the dialog and rechecks the network: offline
         * shows another communication-error dialog, and online subscribes to the result stream for
         * DeleteResultConsumer.
         */
        final void onCommunicationErrorDismiss(DialogInterface dialog) {
            dialog.dismiss();
            if (!isNetworkConnected(CreditCardActivity.this)) {
                // インターネットに未接続の場合
                showDialogOKBtn(null, getString(R.string.dialog_credit_card_communication_error), DismissPromptClickListener.INSTANCE);
            } else {
                subscriptions.add(creditCardViewModel.observeResult()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteResultConsumer(this)));
            }
        }

        @JavascriptInterface
        public final void onRegisterButtonClick() {
            runOnUiThread(new ShowResultRunnable(this));
        }

        @JavascriptInterface
        public final void showConfirmClosePageDialog() {
            runOnUiThread(new ConfirmCloseRunnable(this));
        }

        /**
         * Logging calls from the page are accepted and dropped.
         */
        @JavascriptInterface
        public final void outputDebugLog(String message) {
            // nop
        }

        @JavascriptInterface
        public final void checkIsInputting(boolean isInputting) {
            // Receives the isInputting() value requested by onKeyDown.
            runOnUiThread(new ConditionalCloseRunnable(this, isInputting));
        }

        /**
         * onLoadError and onSaveError both stop the indicator before showing the error, and differ
         * only in the dialog listener.
         */
        final void onLoadError() throws Exception {
            // インジケータ停止
            hideProgress();
            showErrorDialog(ExitAppDialogListener.INSTANCE);
        }

        final void onSaveError() throws Exception {
            // インジケータ停止
            hideProgress();
            showErrorDialog(ExitAppCloseListener.INSTANCE);
        }

        /**
         * Unlike the other entry points, this method does not use runOnUiThread. setPageIndex runs
         * on the script's thread, while the Rx callbacks observe on the main thread. Only
         * ResultCode.Success reloads the entry as CREDIT_CARD_REGISTER; any other result stops the
         * indicator and shows the input error.
         */
        @JavascriptInterface
        public final void saveCardInfo(String cardInfo) {
            creditCardViewModel.setPageIndex(0);
            subscriptions.add(creditCardViewModel.preferences.repository.getSettingByKey(cardInfo).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result == ResultCode.Success) {
                            subscriptions.add(creditCardViewModel.loadEntry(CallerScreen.CREDIT_CARD_REGISTER).subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new HideProgressReloadHandler(this), new SecondStepConsumer(this)));
                        } else {
                            // インジケータ停止
                            hideProgress();
                            showDialogOKBtn(null, getString(R.string.dialog_credit_card_input_error), DismissAlertClickListener.INSTANCE);
                        }
                    }));
        }

        /**
         * Runs the same reload as saveCardInfo's success path, but on the UI thread and with
         * different success and error consumers.
         */
        @JavascriptInterface
        public final void completeUpdateCardInfo() {
            runOnUiThread(() -> {
                creditCardViewModel.setPageIndex(0);
                subscriptions.add(creditCardViewModel.loadEntry(CallerScreen.CREDIT_CARD_REGISTER).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HideProgressReloadConsumer(this), new FirstStepConsumer(this)));
            });
        }
    }
}
