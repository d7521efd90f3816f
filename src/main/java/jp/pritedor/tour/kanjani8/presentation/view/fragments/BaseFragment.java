/*
 * Base fragment that gives subclasses shared helpers for modal dialogs and screen navigation, plus
 * a CompositeDisposable whose subscriptions end in onDestroy. Both dialog helpers build a
 * non-cancelable AlertDialog whose single button closes it, and keep it in the dialog field.
 * Navigation maps a view-model class to an activity and starts it.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.ActivityRouter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class BaseFragment extends android.support.v4.app.Fragment {
    /**
     * The most recently shown dialog; each helper call overwrites this reference.
     */
    android.support.v7.app.AlertDialog dialog;
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected final void showDefaultError() {
        String title = this.getResources().getString(R.string.dialog_title_default_error);
        String bodyText = this.getResources().getString(R.string.dialog_default_error);
        // Uses getActivity() as the context, so it must be called while the fragment is attached.
        this.dialog = new android.support.v7.app.AlertDialog.Builder(this.getActivity())
                .setTitle(title)
                .setMessage(bodyText)
                .setPositiveButton(R.string.dialog_close_button_title, null)
                .create();
        // Not cancelable, so back presses and outside touches do not close it; the button's null
        // listener still dismisses the dialog when it is tapped.
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    protected final void navigateTo(Class<? extends BaseViewModel> viewModel) {
        // ActivityRouter.resolve picks the activity class for the given view model; startScreen
        // then launches it with a plain Intent that carries no extras.
        this.startScreen(ActivityRouter.resolve(viewModel));
    }


    protected final void startScreen(Class<? extends android.support.v7.app.AppCompatActivity> screen) {
        this.startActivity(new Intent(this.getActivity(), screen));
    }

    protected final void showMessage(String message) {
        this.dialog = new android.support.v7.app.AlertDialog.Builder(this.getActivity())
                .setTitle(null)
                .setMessage(message)
                .setPositiveButton(R.string.yes, null)
                .create();
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing after super ends every subscription that subclasses registered; anything added
        // to a disposed CompositeDisposable afterwards is disposed immediately.
        this.disposables.dispose();
    }
}
