/*
 * Per-frame update listener that sets the height of a bound goods list item's goodsPosition view
 * to the animator's current value.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.animation.ValueAnimator;

import jp.pritedor.tour.kanjani8.databinding.GoodsListItemBinding;

final class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final GoodsListItemBinding binding;

    CollapseAnimatorListener(GoodsListItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GoodsListItemBinding goodsListItemBinding = binding;
        // The animator must produce Integer values, as ofInt does; a float value fails this cast.
        goodsListItemBinding.goodsPosition.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        // Changing LayoutParams alone does not re-measure the view; requestLayout applies the new
        // height.
        goodsListItemBinding.goodsPosition.requestLayout();
    }
}
