/*
 * Full-screen, transparent confirmation dialog: the create button emits true on confirmed and the
 * other button dismisses. showing follows whether the dialog is up: show sets it, and dismiss and
 * onDestroy clear it.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FragmentQrCreateConfirmBinding;

public final class QrCreateConfirmDialog extends DialogFragment {

    public boolean showing;
    /**
     * A subscriber added after the tap still receives the latest true, and any thread may call
     * onNext.
     */
    public Subject<Boolean> confirmed = BehaviorSubject.<Boolean>create().toSerialized();
    private FragmentQrCreateConfirmBinding binding;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        showing = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogTheme);
        binding = (FragmentQrCreateConfirmBinding) android.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.fragment_qr_create_confirm, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // The title feature has to be requested before setContentView adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());

        binding.createButton.setOnClickListener(new ConfirmClickListener(this));

        binding.nonCreateButton.setOnClickListener(new DismissClickListener(this));
        return dialog;


    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        showing = false;
    }
}
