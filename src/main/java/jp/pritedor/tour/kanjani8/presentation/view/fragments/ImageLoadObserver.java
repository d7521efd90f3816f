/*
 * Receives the loaded resource for an ImageFragment on the main thread and treats its code as a
 * file path. It decodes the file in two passes, so the bitmap is downsampled to the ImageView's
 * current size before display, optionally with the zoom animation.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class ImageLoadObserver implements Consumer {
    private final ImageFragment fragment;

    ImageLoadObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        ImageFragment fragment = this.fragment;
        String fileName = ((ShopInput) o).code;
        // The view's current pixel size; before layout these are zero, which makes
        // calculateSampleSize pick a very coarse sample size.
        int targetWidth = fragment.imageView.getWidth();
        int targetHeight = fragment.imageView.getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inSampleSize = ImageFragment.calculateSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        // decodeFile returns null if the file is missing or cannot be decoded, which leaves the
        // ImageView empty.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        // The animation is started before the bitmap is set, so it runs on the view as the new
        // image appears.
        if (fragment.animated) {
            Animation animation =
                    AnimationUtils.loadAnimation(fragment.getContext(), R.anim.goods_image_zoom);
            fragment.imageView.startAnimation(animation);
        }
        fragment.imageView.setImageBitmap(bitmap);
    }
}
