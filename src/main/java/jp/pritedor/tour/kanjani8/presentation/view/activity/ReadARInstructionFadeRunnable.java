/*
 * Moves the instruction view's alpha one step per run. The new alpha is 0.9 times the current
 * alpha, plus 0.1 while nothing has been detected.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.view.View;

final class ReadARInstructionFadeRunnable implements Runnable {
    private final ReadARActivity owner;

    ReadARInstructionFadeRunnable(ReadARActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ReadARActivity owner = this.owner;
        View view = owner.mInstructionView;
        //Change instruction alpha 10% every time.
        float f = owner.mInstructionView.getAlpha() * 0.9f;
        // With no detection, alpha heads toward 1.0: 0.5 becomes 0.55. Once mDetectedDictionary is
        // set, alpha decays toward 0: 0.5 becomes 0.45, then 0.405.
        if (owner.mDetectedDictionary != null) {
            f += 0.0f;
        } else {
            f += 0.1f;
        }
        view.setAlpha(f);
    }
}
