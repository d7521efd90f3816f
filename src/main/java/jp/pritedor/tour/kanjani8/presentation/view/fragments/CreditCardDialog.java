/*
 * Non-cancelable dialog explaining credit card registration, built in onCreateDialog from a
 * data-bound layout on a transparent window. Its three buttons are wired to listeners: the detail
 * link opens a web page, register emits true on resultSubject, and not-register records a
 * preference, dismisses the dialog and emits false. Callers observe resultSubject; because it is a
 * BehaviorSubject, new subscribers receive the latest choice. The showing flag tracks visibility:
 * it is set in show and cleared in dismiss and onDestroy.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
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
import jp.pritedor.tour.kanjani8.databinding.CreditCardDescriptionBinding;

/**
 * クレジットカード登録案内画面
 */
public final class CreditCardDialog extends DialogFragment {
    // Observerble
    public              Subject<Boolean> resultSubject = BehaviorSubject.<Boolean>create().toSerialized();
    // バインディング
    private CreditCardDescriptionBinding binding;
    // 表示状態
    private boolean                      showing;

    /**
     * コンストラクタ
     */
    public CreditCardDialog() {
    }

    @Override
    public void dismiss() {
        // super.dismiss runs before the flag is cleared, so a dismiss from the not-register
        // listener clears showing before false is emitted.
        super.dismiss();
        showing = false;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // A retained instance keeps resultSubject and its subscribers across configuration
        // changes.
        setRetainInstance(true);

        // ダイアログ作成
        final Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogTheme);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // The parent is null because the view is given to the Dialog directly through
        // setContentView.
        binding = (CreditCardDescriptionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_credit_card_description, null, false);

        // ダイアログに背景を設定する
        if (dialog.getWindow() != null) {
            // 透明背景とウィンドウフラグの設定
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ビューの設定
        dialog.setContentView(binding.getRoot());
        // 戻るボタンで消さない
        setCancelable(false);

        // 下線を引く設定とテキスト設定
        binding.detailButton.setPaintFlags(binding.detailButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags the button already had.
        binding.detailButton.setText(getString(R.string.dialog_credit_card_description_detail));

        // ボタンの設定
        binding.detailButton.setOnClickListener(new CreditCardLinkClickListener(this));
        // Each listener holds this dialog and acts through its resultSubject or dismiss.
        binding.registButton.setOnClickListener(new CreditCardConfirmListener(this));
        binding.nonRegistButton.setOnClickListener(new CreditCardDismissListener(this));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears the flag when the dialog is destroyed without going through dismiss().
        showing = false;
    }

    @Override
    public void show(
            final FragmentManager manager,
            final String tag) {
        super.show(manager, tag);
        // The flag is set as soon as super.show has queued the fragment transaction, before the
        // dialog is actually on screen.
        showing = true;
    }
}
