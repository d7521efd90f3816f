/*
 * Stateless key listener, shared through INSTANCE, that the check-in popup dialog installs to
 * intercept back-key releases.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener
{
    static final DialogInterface.OnKeyListener INSTANCE = new BackKeyListener();

    private BackKeyListener()
    {
    }

    @Override
    public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event)
    {
        // True tells the dialog the key was handled; every other key and action returns false.
        return CheckInPopupDialogFragment.isBackKey(keyCode, event);
    }
}
