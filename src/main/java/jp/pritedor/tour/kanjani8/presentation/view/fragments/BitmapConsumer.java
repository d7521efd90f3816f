/*
 * Loads a bitmap into the fragment's image view for each emitted ShopInput. It reads the item's
 * code as a file path and sizes the decode to the view's current width and height.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class BitmapConsumer implements Consumer {
	private final ImageFragment2 fragment;

	BitmapConsumer(final ImageFragment2 imageFragment) {
		this.fragment = imageFragment;
	}

	public final void accept(final Object o) {
		ImageFragment2 fragment;
		Bitmap bitmap;
		try {
			fragment = this.fragment;
			bitmap = ImageFragment2.decodeSampledBitmap(((ShopInput) o).code, this.fragment.imageView.getWidth(), this.fragment.imageView.getHeight());
			this.fragment.imageView.setImageBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			// Requests a collection and retries the same decode once; if that also runs out of
			// memory, the error leaves accept.
			System.gc();
			bitmap = ImageFragment2.decodeSampledBitmap(((ShopInput) o).code, this.fragment.imageView.getWidth(), this.fragment.imageView.getHeight());
			this.fragment.imageView.setImageBitmap(bitmap);
		}
	}
}
