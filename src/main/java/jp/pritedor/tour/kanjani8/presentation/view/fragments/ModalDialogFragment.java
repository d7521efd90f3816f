/*
 * Dialog fragment that shows either a scrollable text message in caller-supplied colors or a
 * full-screen image. It tracks whether it is on screen in the public shown flag. newInstance picks
 * the mode from the title and stores the message and both color strings in the arguments.
 * onCreateDialog inflates the layout and reveals one of its two panels depending on what the
 * arguments hold.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FragmentQrCodeModalDialogBinding;
import jp.pritedor.tour.kanjani8.definition.AppUtils;

public class ModalDialogFragment extends DialogFragment {

    private FragmentQrCodeModalDialogBinding binding;

    public boolean shown;

    /**
     * Chooses the zoomable image view over the plain one; onCreateDialog reads it, so it must be
     * set before the dialog is created.
     */
    public boolean imageMode = false;

    public ModalDialogFragment() {
        this.shown = false;
    }

    public static ModalDialogFragment newInstance(String title, String message, String foreColor, String backColor) {
        ModalDialogFragment result = new ModalDialogFragment();
        Bundle bundle = new Bundle();

        // A title of exactly "Image" stores a null image entry and "Text" stores the message under
        // textKey. Any other title stores neither, which sends onCreateDialog to the image branch.
        if (Objects.equals(title, "Image")) {
            bundle.putParcelable("imageKey", null);
        } else if (Objects.equals(title, "Text")) {
            bundle.putString("textKey", message);
        }

        // Both color strings are stored whatever the mode, but only the text branch reads them.
        bundle.putString("foreColorKey", foreColor);
        bundle.putString("backColorKey", backColor);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void dismiss() {
        this.shown = false;
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        binding = (FragmentQrCodeModalDialogBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_qr_code_modal_dialog, null, false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Text mode needs no image entry and a non-null text. For example, newInstance("Text",
        // "hi", ...) takes this branch, while a null message falls through to the image branch.
        if (getArguments().getParcelable("imageKey") == null && getArguments().getString("textKey") != null) {
            String text = getArguments().getString("textKey");
            binding.textView.setText(text);
            binding.textView.setTextColor(AppUtils.toOpaqueColor(getArguments().getString("foreColorKey")));
            binding.textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            binding.line.setBackgroundColor(AppUtils.colorWithAlpha(getArguments().getString("foreColorKey"), 0.1));
            binding.closeText.setTextColor(AppUtils.toOpaqueColor(getArguments().getString("foreColorKey")));
            binding.textLayout.setBackgroundColor(AppUtils.toOpaqueColor(getArguments().getString("backColorKey")));
            // Hiding both image views and showing textLayout leaves only the text panel visible.
            binding.imageLayout.setVisibility(View.GONE);
            binding.zoomableImageView.setVisibility(View.GONE);
            binding.textLayout.setVisibility(View.VISIBLE);
            binding.closeFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Image mode stretches the window to full screen with a transparent background, so
            // only the image layout is drawn.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // One view receives the bitmap stored under imageKey, and the other is hidden.
            if (imageMode) {
                binding.zoomableImageView.setImageBitmap((Bitmap) getArguments().getParcelable("imageKey"));
                binding.imageView.setVisibility(View.GONE);
                binding.zoomableImageView.setVisibility(View.VISIBLE);
            } else {
                binding.imageView.setImageBitmap((Bitmap) getArguments().getParcelable("imageKey"));
                binding.zoomableImageView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
            }
            binding.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.textLayout.setVisibility(View.GONE);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag even when the fragment is destroyed without this class's dismiss being
        // called.
        this.shown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The flag is set only after super.show returns, and the fragment transaction it commits
        // may not have run yet.
        this.shown = true;

    }
}
