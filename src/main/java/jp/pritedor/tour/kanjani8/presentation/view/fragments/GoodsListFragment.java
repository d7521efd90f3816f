/*
 * Shows goods with quantity controls, backed by an injected cart presenter that keeps the totals.
 * After onCreateView sets up the adapter and presenter, callers use updateSearch for colors and
 * populate for data; both need that setup first. populate sorts the products, keeps those with a
 * matching entry in items, and lets GroupBuilder emit header and item presenters in order. Each
 * item's quantity changes reach ItemSelectConsumer, which feeds selections and recomputes the
 * totals.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.databinding.GoodsListBinding;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.presentation.adapter.QuantityAdapter;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;

public final class GoodsListFragment extends BaseFragment {
    /**
     * Gets a GoodsItem on each quantity change; a new subscriber first receives the latest one,
     * and toSerialized allows onNext from several threads.
     */
    public Subject<GoodsItem> selections = BehaviorSubject.<GoodsItem>create().toSerialized();
    @Inject
    CartPresenter viewModel;
    private GoodsListBinding binding;
    private QuantityAdapter adapter;

    /**
     * Scans a copy of the list in order and returns the first entry whose title equals code, or
     * null when nothing matches or the list is empty.
     */
    static Bookmark2 findByKey(final List<Bookmark2> set, final String code) {
        return io.reactivex.Flowable.fromArray(set.toArray(new Bookmark2[set.size()]))
                .filter(price -> Objects.equals(price.title, code))
                .blockingFirst(null);
    }

    /**
     * Same scan as findByKey but on label, so with duplicate labels the earliest entry wins.
     */
    static Bookmark findByCode(List<Bookmark> set, String code) {
        return io.reactivex.Flowable.fromArray(set.toArray(new Bookmark[set.size()]))
                .filter(stamp -> Objects.equals(stamp.label, code))
                .blockingFirst(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        binding = GoodsListBinding.bindDefault(view);
        // Injection fills viewModel, so it must run before the presenter is registered and bound
        // below.
        GoodsApplication.getInstance().component.inject(this);


        disposables.add(viewModel);
        binding.setViewModel(viewModel);

        adapter = new QuantityAdapter();
        adapter.setEditable(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return view;
    }

    /**
     * Each color assignment is followed by a change notification so bound views pick it up; ready
     * is set last, then the adapter rows get the accent color.
     */
    public void updateSearch(String themeColor, String textColor) {
        viewModel.textColor = textColor;
        viewModel.notifyPropertyChanged(8);
        viewModel.accentColor = themeColor;
        viewModel.notifyPropertyChanged(30);
        viewModel.notifyPropertyChanged(4);
        viewModel.ready = true;
        viewModel.notifyPropertyChanged(50);
        adapter.setColor(themeColor);
    }

    public void populate(List<Bookmark> items, List<Bookmark2> profiles, List<Goods> products) {
        viewModel.items = items;
        viewModel.products = products;
        // Totals use the full items and products lists, while the list shown keeps only products
        // with a matching entry in items.
        viewModel.calculateTotalCount();
        viewModel.calculateTotalPrice();

        // groups records category ids that already have a header; groupList receives header and
        // item presenters in display order.
        Map<String, Bookmark> groups = new HashMap<>();
        List<StampCardPresenter> groupList = new ArrayList<>();
        io.reactivex.Flowable.fromArray(products.toArray(new Goods[products.size()]))
                .sorted(AppUtils.itemOrderComparator)
                .filter(new ItemFilter(this, items))
                .forEach(new GroupBuilder(this, profiles, groups, items, groupList));

        adapter.setItems(groupList, false);
    }

    /**
     * Toggles the adapter's editability and the end margins of the price and count labels: 35dp
     * and 20dp when enabled, 23dp and 10dp otherwise. The casts need the labels' parents to supply
     * margin layout params.
     */
    public void setCompactMode(boolean enabled) {
        adapter.setEditable(enabled);
        ViewGroup.LayoutParams priceLabelLayoutParams = binding.goodsPriceLabel.getLayoutParams();
        ViewGroup.LayoutParams countLabelLayoutParams = binding.goodsCountLabel.getLayoutParams();
        ViewGroup.MarginLayoutParams priceLabelMarginLayoutParams = (ViewGroup.MarginLayoutParams) priceLabelLayoutParams;
        ViewGroup.MarginLayoutParams countLabelMarginLayoutParams = (ViewGroup.MarginLayoutParams) countLabelLayoutParams;
        if (enabled) {
            priceLabelMarginLayoutParams.setMarginEnd((int) AppUtils.dpToPixels(35));
            countLabelMarginLayoutParams.setMarginEnd((int) (int) AppUtils.dpToPixels(20));
        } else {
            priceLabelMarginLayoutParams.setMarginEnd((int) AppUtils.dpToPixels(23));
            countLabelMarginLayoutParams.setMarginEnd((int) (int) AppUtils.dpToPixels(10));
        }
        binding.goodsPriceLabel.setLayoutParams(priceLabelMarginLayoutParams);
        binding.goodsCountLabel.setLayoutParams(countLabelMarginLayoutParams);
    }

    /**
     * One quantity change, sent through selections; as an inner class each instance holds its
     * fragment.
     */
    public final class GoodsItem {
        public int position;
        public String label;

        public GoodsItem(int position, String label) {
            this.position = position;
            this.label = label;
        }
    }
}
