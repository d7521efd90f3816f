/*
 * Shows one image scaled to fit its view, taken either from an app asset or from a loaded resource
 * as chosen by the arguments newInstance stores. onCreate reads those arguments and injects the
 * repository. onCreateView waits for the first layout pass so the view's size is known, then
 * decodes with a sample size from calculateSampleSize. Asset images are decoded on the main
 * thread, while others are loaded on a new thread and handed to BitmapConsumer on the main thread.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.checkin.RepositoryHolder;

public final class ImageFragment2 extends BaseFragment {

    @Inject
    RepositoryHolder repository;
    ImageView imageView;
    private String imageUrl;
    private boolean fromAsset;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Decodes in two passes: the first reads only the dimensions into options, the second decodes
     * the pixels with the sample size derived from them.
     */
    static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Takes the smaller of the two integer ratios, floored at 1 so smaller images stay at full
     * size. Example: a 4000x3000 image for a 1000x500 view gives widthRatio 4 and heightRatio 6,
     * so the sample size is 4.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int heightRatio = options.outHeight / reqHeight;
        int widthRatio = options.outWidth / reqWidth;
        int sampleSize = Math.min(heightRatio, widthRatio);
        sampleSize = sampleSize <= 0 ? 1 : sampleSize;
        return sampleSize;
    }

    public static ImageFragment2 newInstance(String imageUrl, boolean fromAsset) {
        ImageFragment2 fragment = new ImageFragment2();
        Bundle args = new Bundle();
        args.putString("image_url_param", imageUrl);
        args.putBoolean("from_asset_param", fromAsset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null url and asset loading off.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url_param");
            fromAsset = getArguments().getBoolean("from_asset_param");
        }
        GoodsApplication.getInstance().component.inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manual, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.image);

        // Decodes once the view has been laid out and its size is known
        layoutListener = () -> {
            if (fromAsset) {
                InputStream open = null;
                // Any exception while opening or decoding leaves the view without an image;
                // finally closes the stream either way.
                try {
                    open = getActivity().getAssets().open(imageUrl);
                    int reqWidth = imageView.getWidth();
                    int reqHeight = imageView.getHeight();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(open, null, options);
                    // Rewinds to the start so the full decode reads the image again after the
                    // bounds pass.
                    open.reset();
                    options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(open, null, options);
                    imageView.setImageBitmap(bitmap);
                } catch (Exception e) {

                } finally {
                    if (open != null) {
                        try {
                            open.close();
                        } catch (IOException ignored) {

                        }
                    }
                }
            } else {
                // The subscription is kept in disposables, and the emitted item's code is decoded
                // as a file path.
                disposables.add(repository.eventRepository.loadResource(imageUrl, false)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BitmapConsumer(this)));

            }
            // Removing the listener makes this decode run only once, on the first layout pass.
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        };
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        return rootView;
    }


    @Override
    public void onDestroy() {
        // Drops the view's bitmap reference before the view itself is released.
        imageView.setImageDrawable(null);
        imageView = null;
        super.onDestroy();
    }

}
