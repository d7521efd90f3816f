/*
 * Per-frame update listener that writes the animator's current value into the height of the bound
 * item's goodsPosition view.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.animation.ValueAnimator;

import jp.pritedor.tour.kanjani8.databinding.GoodsListItemBinding;

final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final GoodsListItemBinding binding;

    ExpandAnimatorListener(GoodsListItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GoodsListItemBinding goodsListItemBinding = binding;
        // The value is cast to Integer, so the animator has to be integer-valued, for example from
        // ofInt.
        goodsListItemBinding.goodsPosition.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        // Without requestLayout the changed height would not be laid out again.
        goodsListItemBinding.goodsPosition.requestLayout();
    }
}
