/*
 * Dialog showing goods images in a ViewPager, one page per GoodsItem passed through newInstance as
 * a serializable list. The window is made title-less and transparent in onCreateDialog, given the
 * display width in onActivityCreated, and set to match parent in both dimensions in onStart. Dot
 * indicators are linked only when there are several items, and the close image runs an animation
 * and dismisses the dialog on click. The public showing flag is set in show and cleared in
 * onDestroy, where the pager's adapter is also detached.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.GoodsImageDialogBinding;
import jp.pritedor.tour.kanjani8.presentation.adapter.SectionPagerAdapter;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem;

/**
 * 画像選択ダイアログ
 */
public final class GoodsImageDialog extends DialogFragment {

    // 表示状態
    public boolean showing = false;

    /**
     * Set in onCreateView and read again in onDestroy.
     */
    private GoodsImageDialogBinding binding;

    /**
     * コンストラクタ
     */
    public GoodsImageDialog() {
    }

    /**
     * インスタンス生成
     * @param items GoodsItemList
     * @return GoodsImageDialog
     */
    public static GoodsImageDialog newInstance(
            final ArrayList<GoodsItem> items) {
        GoodsImageDialog dialog = new GoodsImageDialog();
        Bundle bundle = new Bundle();
        // onCreateView reads the list back under this same key; storing it as Serializable
        // requires every GoodsItem to be serializable.
        bundle.putSerializable("url_params", items);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(
            final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        // Width becomes the display width in pixels, for example 1080 on a 1080-pixel-wide screen;
        // onStart, which runs later, then sets both dimensions to MATCH_PARENT.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public Dialog onCreateDialog(
            final Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestWindowFeature must be called before any content is added, so it runs right after
        // the Dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = (GoodsImageDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_goods_image_dialog, container, false);

        // Missing arguments or a missing key would throw at size(); with one item, no dots are
        // linked, while two or more link the TabLayout to the pager.
        final ArrayList<GoodsItem> items = (ArrayList<GoodsItem>) getArguments().getSerializable("url_params");
        if (items.size() > 1) {
            binding.tabDots.setupWithViewPager(binding.viewPager);
        }

        final Animation circles = AnimationUtils.loadAnimation(getContext(), R.anim.goods_image_cats);
        binding.closeImage.startAnimation(circles);

        // The child fragment manager makes the page fragments belong to this dialog rather than to
        // the host activity.
        binding.viewPager.setAdapter(new SectionPagerAdapter(getChildFragmentManager(), items));
        binding.closeImage.setOnClickListener(new GoodsImageDismissListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.showing = false;
        // Detaching the adapter drops the pager's hold on the item list; this relies on
        // onCreateView having set binding.
        binding.viewPager.setAdapter(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show(
            final FragmentManager manager,
            final String tag) {
        super.show(manager, tag);
        // The flag is set once super.show has queued the transaction, before the dialog is
        // visible.
        this.showing = true;
    }
}
