/*
 * Full-screen, non-cancelable dialog fragment that shows the check-in popup for one venue and
 * schedule. newInstance stores both ids in the arguments and onCreate reads them back.
 * onCreateView injects the presenter, binds it to the layout and starts its load on a new thread,
 * with results delivered on the main thread. Check-in button taps are pushed into the clicks
 * subject for any subscriber. showCheckinEffect fades the view out, and PopupDismissListener then
 * dismisses the popup. The presenter and the load subscription are held in disposables, which
 * onDestroy disposes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.PopupBaseBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenter;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;

public class CheckInPopupDialogFragment extends DialogFragment {

    @Inject
    ConcertInfoPresenter presenter;

    public PopupBaseBinding binding;
    private String venueId;
    private String scheduleId;
    /**
     * Serialized so onNext may be called from any thread; as a PublishSubject it replays nothing,
     * so only subscribers present at the time of a tap see it.
     */
    public final Subject<Object> clicks = PublishSubject.create().toSerialized();

    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lets onStart play the appear animation once; later onStart calls on the same instance skip
     * it.
     */
    private boolean animateAppear = true;

    /**
     * The argument keys here must match the ones read back in onCreate.
     */
    public static CheckInPopupDialogFragment newInstance(String venueId, String scheduleId) {
        CheckInPopupDialogFragment fragment = new CheckInPopupDialogFragment();

        Bundle args = new Bundle();
        args.putString("sale_venue_id", venueId);
        args.putString("sale_schedule_id", scheduleId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Matches only the release of the back key, so the key-down half of the event is not consumed.
     */
    static final boolean isBackKey(final int keyCode, final KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the host is a TopActivity whose checkInDialog field is null, the popup dismisses
        // itself before the rest of setup runs.
        if (this.getActivity() instanceof TopActivity && ((TopActivity) this.getActivity()).checkInDialog == null) {
            this.dismiss();
        }

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            venueId = getArguments().getString("sale_venue_id");
            scheduleId = getArguments().getString("sale_schedule_id");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // With cancel disabled and back-key releases swallowed, neither outside touches nor the
        // back key close the popup.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (PopupBaseBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_popup, container, false);

        // Injection has to come before the presenter is added to disposables and bound, because
        // the field is null until then.
        GoodsApplication.getInstance().component.inject(this);

        disposables.add(presenter);
        binding.setData(presenter);

        binding.checkinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first keeps a second tap from emitting another click.
                binding.checkinButton.setClickable(false);
                clicks.onNext(new Object());
            }
        });

        // presenter.load receives the Single's emitter and runs on a new thread; both callbacks
        // here are empty, and the subscription is kept so that onDestroy can dispose it.
        disposables.add(io.reactivex.Single.<CardDefinitions.ResultCode>create(subscriber -> presenter.load(venueId, scheduleId, subscriber))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCode -> {
                }, error -> {
                }));

        return binding.getRoot();
    }

    /**
     * Plays the check-in effect on the popup and dismisses it when the effect ends.
     */
    public void showCheckinEffect() {
        // getView() must be non-null, so this may only be called while the fragment's view exists.
        final Animation effect = new AlphaAnimation(1f, 0f);
        effect.setDuration(500);
        effect.setAnimationListener(new PopupDismissListener(this));
        getView().startAnimation(effect);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This disposes a pending load and the presenter; a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Makes the dialog window fill the screen, tinted with the popup background color and with
        // a translucent status bar.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.checkInPopupBackground);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (animateAppear) {
            animateAppear = false;
            final Animation appear = AnimationUtils.loadAnimation(getActivity(), R.anim.checkin_popup_appear);
            getView().startAnimation(appear);
        }
    }
}
