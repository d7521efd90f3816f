package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.view.View;

final class ReadARInstructionFadeRunnable implements Runnable {
    private final ReadARActivity$2 owner;

    ReadARInstructionFadeRunnable(ReadARActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ReadARActivity$2 owner = this.owner;
        View view = owner.this$0.mInstructionView;
        //Change instruction alpha 10% every time.
        float f = owner.this$0.mInstructionView.getAlpha() * 0.9f;
        // With a detection, alpha decays 10% toward 0. Without one, 0.9a+0.1 climbs toward 1, e.g.
        // 0.5 becomes 0.55.
        if (owner.this$0.mDetectedDictionary != null) {
            f += 0.0f;
        } else {
            f += 0.1f;
        }
        view.setAlpha(f);
    }
}
