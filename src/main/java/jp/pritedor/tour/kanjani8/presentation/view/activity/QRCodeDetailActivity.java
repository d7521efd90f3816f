/*
 * Shows a QR code with its order list on a secure, full-brightness screen, and switches the layout
 * by whether a card is registered and valid. handleIntent sets the title and mode from the intent
 * extras. On each resume, onPostResume watches the card flag and either starts a five-minute
 * refresh timer or loads the code once, then updates the card views. loadQrCode fetches the code
 * on a new thread, then sets the image and fills the embedded fragment on the main thread.
 * showCardState and showInvalidCardState toggle the same set of views, and every Rx subscription
 * here goes into the inherited subscriptions container.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.databinding.ActivityQrCodeDetailBinding;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.event.GenericEvent;
import jp.pritedor.tour.kanjani8.event.LoadRequest;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.event.Toggle;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCodeDetailFragment;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModel;

/**
 * Acts as the click listener for the three card buttons wired in onCreate.
 */
public class QRCodeDetailActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * Plain entry point, identical to createNotiIntent with fromNoti false, so handleIntent shows
     * the usage dialog and the first load runs without the spinner.
     */
    public static Intent createIntent(Context context, long shopId) {
        return createNotiIntent(context, shopId, false);
    }

    /**
     * KEY_MODE true selects the detail title and a navigation bar that is enabled, loading and not
     * editable; handleIntent never reads KEY_NOTI_MODE in this mode.
     */
    public static Intent createDetailIntent(Context context, long shopId) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);
        intent.putExtra("KEY_QR_CODE_ID", shopId);
        intent.putExtra("KEY_MODE", true);
        return intent;
    }

    /**
     * KEY_MODE false selects the QR mode; fromNoti true skips the usage dialog and leaves the
     * spinner on for the first load.
     */
    public static Intent createNotiIntent(Context context, long shopId, boolean fromNoti) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);
        intent.putExtra("KEY_QR_CODE_ID", shopId);
        intent.putExtra("KEY_MODE", false);
        intent.putExtra("KEY_NOTI_MODE", fromNoti);
        return intent;
    }

    @Inject
    QrCodeViewModel viewModel;

    @Inject
    NavigationViewModel baseViewModel;

    @Inject
    CachedViewModel registrationRepository;

    ActivityQrCodeDetailBinding binding;

    /**
     * Null whenever nothing is scheduled; startRefreshTimer creates a timer only when this is
     * null, and onPause and onCardSettingChanged cancel and clear it, so at most one timer runs at
     * a time.
     */
    private Timer refreshTimer;

    /**
     * Set from the intent in handleIntent, -1 when the extra is missing, and reused by every
     * reload path.
     */
    long qrCodeId;

    private QrCodeDetailFragment listFragment;

    /**
     * Gates the spinner in loadQrCode; cleared when the usage dialog is shown and set back to true
     * after each successful load.
     */
    private boolean isProgressEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_detail);

        // Fills the @Inject fields, so it must run before the view models are used on the next
        // lines.
        GoodsApplication.getInstance().component.inject(this);

        subscriptions.add(viewModel);
        binding.setDetail(viewModel);

        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // A new fragment replaces whatever is in R.id.list; loadQrCode later pushes the fetched
        // data into it.
        listFragment = new QrCodeDetailFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.list, listFragment);
        t.commit();

        binding.setViewModel(baseViewModel);
        binding.creditCardButton.setOnClickListener(this);
        binding.creditCardDetailButton.setOnClickListener(this);
        binding.notUseCreditCardButton.setOnClickListener(this);

        subscriptions.add(viewModel.events.observe(Toggle.class)
                .subscribe(new QRCodeDetailProgressConsumer(this)));

        subscriptions.add(viewModel.events.observe(ScreenEvent.class)
                .subscribe(event -> startActivityFromViewModel(event.screenClass)));

        subscriptions.add(viewModel.events.observe(GenericEvent.class).subscribe(NoOpConsumer2.instance));

        // Navigation events are delivered on the main thread because the consumer works with
        // views.
        subscriptions.add(baseViewModel.events.observe(Navigation.class)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QRCodeDetailActionConsumer(this)));

        // Called after the subscriptions above are in place, so view model changes made by
        // handleIntent happen with the observers already attached.
        handleIntent(getIntent());

        // Overrides the user's brightness setting for this window only, at the maximum value 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 1f;
        getWindow().setAttributes(lp);

        //This animation makes the Text "blink"
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(2500); //You can manage the time of the blink with this parameter
        // REVERSE with INFINITE makes each repeat run backwards, so the text fades out over 2500
        // ms and back in over 2500 ms, a 5-second cycle that never stops.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        binding.manual.startAnimation(anim);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        qrCodeId = intent.getLongExtra("KEY_QR_CODE_ID", -1);

        // A missing KEY_MODE counts as false, which is the QR mode.
        if (intent.getBooleanExtra("KEY_MODE", false)) {
            baseViewModel.setTitle(getResources().getString(R.string.activity_name_qr_code_detail));
            baseViewModel.setEnabled(true);
            baseViewModel.setLoading(true);
            baseViewModel.setEditable(false);
        } else {
            baseViewModel.setTitle(getResources().getString(R.string.activity_name_qr_code));
            baseViewModel.setEnabled(false);
            baseViewModel.setLoading(false);
            baseViewModel.setEditable(true);
            // The dialog cannot be cancelled, so it stays until OK is pressed; intents from
            // createNotiIntent with fromNoti true skip it.
            if (!intent.getBooleanExtra("KEY_NOTI_MODE", false)) {
                isProgressEnabled = false;
                AlertDialog.Builder alrt = new AlertDialog.Builder(this).setMessage(R.string.qr_code_dialog_message);
                DialogInterface.OnClickListener okListener = QRCodeDetailDismissListener.instance;
                alrt.setPositiveButton("OK", okListener);
                alrt.setCancelable(false).create().show();
            }
        }
    }

    /**
     * TimerTask.run executes on the Timer's background thread, so the work is posted through a
     * Handler, which is created with the task in startRefreshTimer on the main thread.
     */
    final class RefreshTask extends TimerTask {
        final QRCodeDetailActivity activity = QRCodeDetailActivity.this;
        private Handler handler = new Handler();

        @Override
        public final void run() {
            handler.post(new QRCodeDetailRefreshRunnable(this));
        }
    }

    @Override
    protected void onPostResume() {
        // Runs on every resume and adds a fresh flag subscription each time; since onPause cancels
        // the timer, this is where refreshing restarts.
        super.onPostResume();
        subscriptions.add(registrationRepository.observeFlag()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    // On first launch the emitted flag is saved and the matching radio button is
                    // checked.
                    if (registrationRepository.preferences.repository.isFirstLaunch()) {
                        registrationRepository.setEnabled(enabled);
                        if (enabled) {
                            binding.registerCardBtn.setChecked(true);
                        } else {
                            binding.nonRegisterCardBtn.setChecked(true);
                        }
                    } else {
                        // The listener is detached before the programmatic check so that the
                        // change does not reach it; it is attached again just below.
                        binding.radioGroup.setOnCheckedChangeListener(null);
                        if (registrationRepository.hasValue()) {
                            binding.registerCardBtn.setChecked(true);
                        } else {
                            binding.nonRegisterCardBtn.setChecked(true);
                        }
                    }

                    binding.radioGroup.setOnCheckedChangeListener(new QRCodeDetailCheckedChangeListener(this));

                    // Refreshes on the timer only when the flag is on and a stored value exists;
                    // otherwise it loads once, for example on first launch with the flag off.
                    if (enabled && registrationRepository.hasValue()) {
                        startRefreshTimer();
                    } else {
                        loadQrCode(qrCodeId, false, null);
                    }

                    refreshCardState(enabled);
                }));
    }

    @Override
    protected void onCheckOut() {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK with CLEAR_TOP removes the activities above TopActivity, and check_out_key
        // tells it the check-out happened.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.credit_card_button) {
            // The button doubles as a reload button when refreshCardState has set the reload text
            // on it; reload finishes this activity and starts it again with the same intent.
            if (binding.creditCardButton.getText().equals(getString(R.string.reload_qrcode_detail_screen_button_title_text))) {
                finish();
                startActivity(getIntent());
            } else {
                startActivity(CreditCardActivity.class);
            }
        } else if (v.getId() == R.id.credit_card_detail_button) {
            startActivity(CreditCardActivity.class);
        } else if (v.getId() == R.id.not_use_credit_card_button) {
            // Checking the radio button reaches the listener attached in onPostResume, just as a
            // user tap would.
            binding.nonRegisterCardBtn.setChecked(true);
        }
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * The first run starts right away (delay 0) and then repeats every 300000 ms, which is five
     * minutes; fixed-rate timing runs late tasks in quick succession to catch up.
     */
    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            RefreshTask task = new RefreshTask();
            refreshTimer.scheduleAtFixedRate(task, 0, 300000);
        }
    }

    @Override
    public void registerApplicationMessage(EventBus bus) {
        super.registerApplicationMessage(bus);

        subscriptions.add(bus.observe(ApplicationStateMessage.class)
                .subscribe(event -> {
                    if (event.state == ApplicationStateMessage.State.FOREGROUND) {
                        loadQrCode(qrCodeId, false, null);
                    }
                }));
    }

    /**
     * The flag chooses between the two sold-out messages, and goodsName fills the format argument
     * of the per-goods one; failures go to QRCodeDetailRetryConsumer.
     */
    void loadQrCode(long qrCodeId, boolean qrSoldOutMessageByGoodsName, String goodsName) {
        if (isProgressEnabled) {
            showProgress();
        }
        subscriptions.add(viewModel.qrCodeUseCase.getQRCode(qrCodeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgress();
                    if (result.status == ResultCode.Success) {
                        // When isEnabled is true a sold-out dialog appears first, but the image
                        // and list below are still updated.
                        if (result.isEnabled) {
                            if (qrSoldOutMessageByGoodsName) {
                                AppUtils.joinItemNames(result.tickets);
                                showDialogOKBtn("", getResources().getString(R.string.qr_soldout_message, goodsName), null);
                            } else {
                                showDialogOKBtn("", getResources().getString(R.string.qr_soldout_goods), null);
                            }
                        }
                        binding.qrImageView.setImageBitmap(result.image);

                        ConcertStage shop = result.header;
                        // The header's colors are overwritten with fixed values before being
                        // passed to the fragment, the view model and the container.
                        shop.foregroundColor = "232323";
                        shop.backgroundColor = "FAFAFA";

                        listFragment.showData(result.shop, result.orders, result.venues, result.tickets, shop, true);
                        listFragment.setCompactMode(false);
                        // Turns off the list's own nested scrolling, so the enclosing layout
                        // handles scrolling.
                        listFragment.binding.recyclerView.setNestedScrollingEnabled(false);

                        viewModel.backgroundColor = shop.backgroundColor;
                        viewModel.notifyPropertyChanged(8);
                        viewModel.textColor = shop.foregroundColor;
                        viewModel.notifyPropertyChanged(30);

                        binding.listContainer.setBackgroundColor(AppUtils.toOpaqueColor(shop.backgroundColor));
                        // Turns the spinner back on after a quiet first load that followed the
                        // usage dialog.
                        isProgressEnabled = true;
                    } else {
                        // Any status other than Success keeps the previous image and list and
                        // shows an error dialog.
                        showErrorDialog();
                    }
                }, new QRCodeDetailRetryConsumer(this)));
    }
    /**
     * Hides the spinner and shows the same error dialog as the failure branch of loadQrCode.
     */
    final void onLoadFailed() throws Exception {
        hideProgress();
        showErrorDialog();
    }

    /**
     * When the flag is on, it fetches the card state with cache for the QRCODE caller and sends
     * the result to the status consumer; when the flag is off, it shows the invalid-card layout
     * directly.
     */
    private void refreshCardState(boolean enabled) {
        if (enabled) {
            subscriptions.add(registrationRepository.fetchWithCache(CallerScreen.QRCODE)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QRCodeDetailStatusConsumer(this), throwable -> {
                        // Errors are told apart by comparing the exception message with enum
                        // names; for example, the message "NotDataError" matches the first branch,
                        // and anything unmatched falls through to the reload state.
                        if (ResultCode.NotDataError.name().equals(throwable.getMessage())) {
                            subscriptions.add(registrationRepository.observeResult()
                                    .subscribeOn(Schedulers.newThread()).subscribe());
                            showErrorDialog(QRCodeDetailNegativeListener.instance);
                        } else if (ResultCode.DataBaseError.name().equals(throwable.getMessage())) {
                            showErrorDialog(QRCodeDetailPositiveListener.instance);
                        } else {
                            // With this text on the card button, onClick treats it as a reload,
                            // and showCardState(false) shows the indicator and hides the QR code.
                            binding.creditCardButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                            showCardState(false);
                        }
                    }));
        } else {
            showInvalidCardState();
        }
    }

    /**
     * Kills this process outright rather than finishing the activity, so nothing runs after it.
     */
    static final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    static final void killAppNow() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * With the register button checked, this hides the QR code and list and offers the card
     * button; otherwise it shows the unregistered layout with the QR code and list visible; in
     * both cases it hides the indicator.
     */
    final void showInvalidCardState() {
        if (binding.registerCardBtn.isChecked()) {
            binding.creditCardNumberText.setVisibility(View.GONE);
            binding.creditCardSegmentDescriptionText.setVisibility(View.VISIBLE);
            binding.creditCardSegmentDescriptionText.setText(getString(R.string.registered_invalid_credit_card_text));
            binding.qrImageView.setVisibility(View.GONE);
            binding.manual.setText("");
            binding.manual.setVisibility(View.GONE);
            binding.goodsEnsureNotice.setVisibility(View.GONE);
            binding.creditCardDescription.setVisibility(View.VISIBLE);
            binding.creditCardDescription.setText(getString(R.string.credit_card_unregistered_description_text));
            binding.creditCardButton.setVisibility(View.VISIBLE);
            binding.creditCardButton.setText(getString(R.string.credit_card_unregistered_button_title));
            binding.creditCardDetailButton.setVisibility(View.GONE);
            binding.notUseCreditCardButton.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
        } else {
            binding.creditCardNumberText.setVisibility(View.GONE);
            binding.creditCardSegmentDescriptionText.setVisibility(View.VISIBLE);
            binding.creditCardSegmentDescriptionText.setText(getString(R.string.not_registered_credit_card_text));
            binding.qrImageView.setVisibility(View.VISIBLE);
            binding.manual.setText(getString(R.string.qr_hou_to_use_message));
            binding.manual.setVisibility(View.VISIBLE);
            binding.goodsEnsureNotice.setVisibility(View.VISIBLE);
            binding.creditCardDescription.setVisibility(View.GONE);
            binding.creditCardButton.setVisibility(View.GONE);
            binding.notUseCreditCardButton.setVisibility(View.GONE);
            binding.creditCardDetailButton.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.VISIBLE);
        }
        binding.indicator.setVisibility(View.GONE);
    }

    /**
     * Chooses one of three layouts: register unchecked shows the QR code with the unregistered
     * text, checked with enabled adds the card number and detail button, and checked without
     * enabled hides the QR code and list behind the card and not-use buttons; the indicator is
     * visible only when enabled is false.
     */
    final void showCardState(boolean enabled) {
        if (!enabled) {
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
        if (!binding.registerCardBtn.isChecked()) {
            binding.creditCardNumberText.setVisibility(View.GONE);
            binding.creditCardSegmentDescriptionText.setVisibility(View.VISIBLE);
            binding.creditCardSegmentDescriptionText.setText(getString(R.string.not_registered_credit_card_text));
            binding.qrImageView.setVisibility(View.VISIBLE);
            binding.manual.setText(getString(R.string.qr_hou_to_use_message));
            binding.manual.setVisibility(View.VISIBLE);
            binding.goodsEnsureNotice.setVisibility(View.VISIBLE);

            binding.creditCardDescription.setVisibility(View.GONE);
            binding.creditCardButton.setVisibility(View.GONE);
            binding.notUseCreditCardButton.setVisibility(View.GONE);
            binding.creditCardDetailButton.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.VISIBLE);
        } else {
            if (enabled) {
                binding.creditCardNumberText.setVisibility(View.VISIBLE);
                binding.creditCardSegmentDescriptionText.setVisibility(View.GONE);
                binding.qrImageView.setVisibility(View.VISIBLE);
                binding.manual.setText(getString(R.string.qr_hou_to_use_message));
                binding.manual.setVisibility(View.VISIBLE);
                binding.goodsEnsureNotice.setVisibility(View.VISIBLE);
                binding.creditCardDetailButton.setVisibility(View.VISIBLE);
                binding.creditCardDescription.setVisibility(View.GONE);
                binding.creditCardButton.setVisibility(View.GONE);
                binding.notUseCreditCardButton.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.VISIBLE);
            } else {
                binding.creditCardNumberText.setVisibility(View.GONE);
                binding.creditCardSegmentDescriptionText.setVisibility(View.VISIBLE);
                binding.creditCardSegmentDescriptionText.setText(getString(R.string.registered_invalid_credit_card_text));
                binding.creditCardDetailButton.setVisibility(View.GONE);
                binding.qrImageView.setVisibility(View.GONE);
                binding.manual.setText("");
                binding.manual.setVisibility(View.GONE);
                binding.goodsEnsureNotice.setVisibility(View.GONE);
                binding.creditCardDescription.setVisibility(View.VISIBLE);
                binding.creditCardButton.setVisibility(View.VISIBLE);
                binding.notUseCreditCardButton.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the stored settings, saves the radio choice as the new flag, and then reapplies the
     * timer and card state from the flag this emits.
     */
    final void onCardSettingChanged() {
        registrationRepository.preferences.repository.clearSettings();
        registrationRepository.setEnabled(binding.registerCardBtn.isChecked());
        subscriptions.add(registrationRepository.observeFlag()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    // Cancels any running timer first so that switching settings never leaves the
                    // old schedule running.
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                    // Also requires the register button to be checked, so choosing not to register
                    // always falls back to a single load.
                    if (enabled && binding.registerCardBtn.isChecked()) {
                        startRefreshTimer();
                    } else {
                        loadQrCode(qrCodeId, false, null);
                    }
                    refreshCardState(enabled);
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with RESULT_OK triggers a reload; every other result is ignored here.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                loadQrCode(qrCodeId, false, null);
            }
        }
    }

    @Override
    protected void onReceiveNotificationMessage(LoadRequest message) {
        // A visible, loaded message whose source type is 1 reloads with the per-goods sold-out
        // message; any other message gets the base class handling.
        if (message.visible && message.source.type == 1 && message.loaded) {
            loadQrCode(qrCodeId, true, message.source.message);
        } else {
            super.onReceiveNotificationMessage(message);
        }
    }
}
