/*
 * Shows the not-checked-in screen bound to an injected check-in view model and navigates whenever
 * the model emits a ScreenEvent. Availability is checked on a new thread, and its result reaches
 * ReadyConsumer on the main thread, which refreshes check-in and sets loaded. Until loaded is
 * true, onStart and refresh do nothing, so no refresh runs before availability has been answered.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FragmentNotCheckInTopBinding;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.checkin.CheckInViewModel;

public final class NotCheckInFragment extends BaseFragment {
    @Inject
    CheckInViewModel viewModel;
    /**
     * Written by ReadyConsumer; read by onStart and refresh.
     */
    boolean loaded = false;
    private FragmentNotCheckInTopBinding binding;

    public static NotCheckInFragment newInstance() {
        NotCheckInFragment fragment = new NotCheckInFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentNotCheckInTopBinding) android.databinding.DataBindingUtil.inflate(
                inflater, R.layout.fragment_not_check_in_top, container, false);

        final View view = binding.getRoot();
        GoodsApplication.getInstance().component.inject(this);

        disposables.add(viewModel);
        binding.setViewData(viewModel);

        disposables.add(viewModel.events.observe(ScreenEvent.class)
                .subscribe(screenEvent -> {
                    navigateTo(screenEvent.screenClass);
                }));

        disposables.add(viewModel.observeAvailability()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadyConsumer(this)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Skipped on a start before availability has arrived, since ReadyConsumer then does the
        // first refresh itself.
        if (loaded) {
            viewModel.refreshCheckIn();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each call checks availability again and adds one more subscription to disposables;
     * RefreshConsumer refreshes without touching loaded.
     */
    public void refresh() {
        if (loaded) {
            disposables.add(viewModel.observeAvailability()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshConsumer(this)));
        }
    }
}
