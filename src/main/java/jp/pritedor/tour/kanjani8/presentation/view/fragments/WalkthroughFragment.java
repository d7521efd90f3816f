/*
 * One walkthrough page. newInstance copies an item's image resource id and two titles into the
 * arguments, and onCreate reads them back. onCreateView shows the image and main title, and splits
 * the subtitle into a heading and a note.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FragmentWalkthroughBinding;

public class WalkthroughFragment extends Fragment {
    private int imageId;
    private String mainTitle;
    private String subTitle;
    private FragmentWalkthroughBinding binding;

    public static WalkthroughFragment newInstance(WalkthroughItem item) {
        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle bundle = new Bundle();

        // These keys must match those read in onCreate; the image id goes to setImageResource, so
        // it must be a valid resource id.
        bundle.putInt("image_id", item.imageId);
        bundle.putString("main_title_id", item.mainTitle);
        bundle.putString("sub_title_id", item.subTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageId = getArguments().getInt("image_id");
            mainTitle = getArguments().getString("main_title_id");
            subTitle = getArguments().getString("sub_title_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentWalkthroughBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_walkthrough, container, false);
        binding.image.setImageResource(imageId);
        binding.txtMainTitle.setText(mainTitle);
        String[] split = subTitle.split("\n\u203B");
        // A subtitle that starts with the mark is all note: the heading view is hidden and the
        // first part is shown unchanged.
        if (split[0].startsWith("\u203B")) {
            binding.txtSubTitle.setVisibility(View.GONE);
            binding.txtSubText.setText(split[0]);
        } else if (split.length >= 2) {
            binding.txtSubTitle.setText(split[0]);
            binding.txtSubText.setText(String.format("\u203B%s", split[1]));
        } else {
            binding.txtSubTitle.setText(split[0]);
        }
        return binding.getRoot();
    }
}
