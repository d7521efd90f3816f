/*
 * Fragment that shows one goods image loaded from storage. newInstance packs the file name, zoom
 * flag and image type into arguments, and onCreate reads them back and injects a DataPresenter.
 * onCreateView sizes the ImageView from those arguments and starts a background load.
 * ImageLoadObserver decodes the result on the main thread, scaled by calculateSampleSize. The
 * subscription lives in the inherited disposables, which BaseFragment disposes in onDestroy.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.presentation.checkin.DataPresenter;

public final class ImageFragment extends BaseFragment {
    @Inject
    DataPresenter dataPresenter;

    ImageView imageView;
    private String fileName;
    private boolean zoomable;
    /**
     * Read by ImageLoadObserver: when true, the zoom animation plays as the bitmap is set. Nothing
     * in this class sets it.
     */
    public boolean animated;
    private CardDefinitions.ImageType imageType;

    public static ImageFragment newInstance(String fileName, boolean zoomable, CardDefinitions.ImageType imageType) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putString("image_file_name", fileName);
        args.putBoolean("is_zoomable_param", zoomable);
        args.putSerializable("image_type_param", imageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null file name, zoom off and a null
        // type, which sends onCreateView to the last sizing branch.
        if (getArguments() != null) {
            this.fileName = getArguments().getString("image_file_name");
            this.zoomable = getArguments().getBoolean("is_zoomable_param", false);
            this.imageType = (CardDefinitions.ImageType) getArguments().getSerializable("image_type_param");
        }

        // Injection must happen here, before onCreateView reads dataPresenter.
        GoodsApplication.getInstance()
                .component
                .inject(this);
    }

    // Largest power-of-two sample size that keeps both halved sides above the target size.
    static int calculateSampleSize(BitmapFactory.Options options, int width, int height) {
        // Example: a 1000x2000 (width x height) image with a 200x300 target has halves of 500 and
        // 1000; the size goes from 1 to 2 to 4 and stops because 1000/4=250 is not above 300,
        // giving 4 and a 250x500 decode.
        int height1 = options.outHeight;
        int width1 = options.outWidth;
        int sampleSize = 1;
        // An image no larger than the target on either side keeps 1. With zero targets the loop
        // runs until a halved side reaches zero, so halves of 1000 and 500 give 512.
        if (height1 > height || width1 > width) {
            int halfHeight = height1 / 2;
            int halfWidth = width1 / 2;
            while (halfHeight / sampleSize > height && halfWidth / sampleSize > width) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_goods_image, container, false);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        int height;
        int width;
        int leftMargin = 0;
        int rightMargin = 0;
        // Zoomable takes precedence over the image type: the view fills the width and wraps its
        // height.
        if (this.zoomable) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (this.imageType == CardDefinitions.ImageType.Category) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.goods_category_image_height);
            rightMargin = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.goods_category_image_left_margin);
            leftMargin = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.goods_category_image_left_margin);
        } else if (this.imageType == CardDefinitions.ImageType.CategoryGoods) {
            width = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.goods_image_size);
            height = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.goods_image_size);
        } else {
            width = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.non_category_goods_image_width);
            height = GoodsApplication.getInstance()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.non_category_goods_image_height);
        }
        // The cast requires the parent layout to supply MarginLayoutParams; when the view has no
        // params yet, the sizes are not applied.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) this.imageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            // Start and end margins follow layout direction, so they swap in right-to-left
            // layouts.
            layoutParams.setMarginStart(leftMargin);
            layoutParams.setMarginEnd(rightMargin);
        }
        // The load runs off the main thread and delivers on it, since ImageLoadObserver touches
        // the view; keeping the disposable lets BaseFragment.onDestroy cancel a load that has not
        // finished.
        this.disposables.add(this.dataPresenter.storage.loadResource(CardDefinitions.ImageKind.GoodsImage,
                this.fileName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadObserver(this)));
        return view;
    }

    @Override
    public final void onDestroy() {
        // The drawable and view reference are dropped before super.onDestroy disposes the pending
        // load; both steps and the delivery run on the main thread, so no result can arrive
        // between them.
        this.imageView.setImageDrawable(null);
        this.imageView = null;
        super.onDestroy();
    }
}
