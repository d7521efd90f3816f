/*
 * Main-thread subscriber to the check-in presenter's URL stream; it treats each value as a file
 * path and sets the file as the fragment's background, trying an animated GIF first.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Consumer
 * 背景画像の読み込み処理
 */
final class ImageLoadConsumer implements Consumer {

    private final CheckInFragment fragment;

    /**
     * コンストラクタ
     * @param checkInFragment CheckInFragment
     */
    ImageLoadConsumer(final CheckInFragment checkInFragment) {
        this.fragment = checkInFragment;
    }

    @Override
    public void accept(final Object value) {
        // Any value other than a String fails this cast with ClassCastException.
        final String file = (String) value;

        // GifDrawable throws for content that is not a readable GIF, and LinkageError covers its
        // native library failing to load; both fall back to BitmapFactory, which returns null for
        // undecodable files and so leaves the view empty.
        try {
            // GIF取り出し成功ならGIFアニメーションで表示
            final GifDrawable drawable = new GifDrawable(file);
            this.fragment.binding.background.setImageDrawable(drawable);
        } catch (Exception | LinkageError e) {
            // GIF取り出し失敗でも通常のPNG-JPEGとして取り出す
            this.fragment.binding.background.setImageBitmap(BitmapFactory.decodeFile(file));
        }
    }
}
