/*
 * Runnable that, when run, clears whatever animation is set on the view held by a
 * DrawerAdapter.ShakeAnimator.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

final class ClearAnimationRunnable implements Runnable {

    private final DrawerAdapter.ShakeAnimator holder;

    ClearAnimationRunnable(final DrawerAdapter.ShakeAnimator holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.view.clearAnimation();
    }
}
