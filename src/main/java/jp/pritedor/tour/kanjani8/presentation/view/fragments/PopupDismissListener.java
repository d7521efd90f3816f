/*
 * Animation listener that dismisses the given check-in popup once its animation ends; start and
 * repeat events are ignored.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.animation.Animation;

public class PopupDismissListener implements Animation.AnimationListener
{
    final CheckInPopupDialogFragment dialog;

    public PopupDismissListener(CheckInPopupDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Because this runs at animation end, the fade finishes before the popup closes.
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
