/*
 * Fragment that lists goods with editable quantities for one concert stage and keeps a points
 * summary presenter in step with quantity changes. onCreateView injects and binds the presenter
 * and sets up the recycler view. It also turns each Options event from the presenter into a
 * DetailData post on its own event bus. bindData, reached directly or through showData, builds one
 * card per goods item in comparator order, plus a header card for each new category, and hands
 * them to the adapter. bindData and setCompactMode use the presenter and adapter, so onCreateView
 * must run first.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.FragmentQrCodeDetailPagerBinding;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.event.DetailData;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.event.Options;
import jp.pritedor.tour.kanjani8.presentation.adapter.QuantityAdapter;
import jp.pritedor.tour.kanjani8.presentation.checkin.MatchCodeFilter;
import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummary;
import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;

public class QrCodeDetailFragment extends BaseFragment {

    @Inject
    public PointsSummary presenter;

    public FragmentQrCodeDetailPagerBinding binding;
    private QuantityAdapter adapter;
    /**
     * Receives a DetailData built from detail and items whenever the presenter emits an Options
     * event.
     */
    public final EventBus eventBus = new EventBus();

    /**
     * Both are set by bindData and read when an Options event arrives; before bindData runs they
     * are null.
     */
    public List<Bookmark> items;
    public Memo detail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_qr_code_detail_pager, container, false);
        binding = FragmentQrCodeDetailPagerBinding.bindDefault(result);
        GoodsApplication.getInstance().component.inject(this);
        disposables.add(presenter);
        binding.setViewData(presenter);
        adapter = new QuantityAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        disposables.add(presenter.events.observe(Options.class).subscribe(c -> {
            // The DetailData is built when the event arrives, so it carries the latest detail and
            // items from bindData.
            eventBus.post(new DetailData(detail, items));
        }));
        return result;
    }

    /**
     * Returns the first keyword whose title equals target, or null when none matches or the list
     * is empty; Objects.equals lets a null target match a null title.
     */
    static Bookmark2 findEntity(List<Bookmark2> items, final String target) {
        return io.reactivex.Flowable.fromArray(items.toArray(new Bookmark2[0]))
                .filter(i -> Objects.equals(i.title, target))
                .blockingFirst(null);
    }

    static Bookmark findItem(List<Bookmark> items, final String target) {
        return io.reactivex.Flowable.fromArray(items.toArray(new Bookmark[0]))
                .filter(i -> Objects.equals(i.label, target))
                .blockingFirst(null);
    }

    public void showData(Memo detailData, List<Bookmark2> keywords, List<Bookmark> items, List<Goods> list, ConcertStage data, boolean f) {
        this.bindData(detailData, keywords, items, list, data, f);
    }


    public void setCompactMode(boolean compact) {
        // The presenter's loading flag and the adapter's editable state both follow the compact
        // value.
        presenter.setLoading(compact);
        adapter.setEditable(compact);

        ViewGroup.LayoutParams paramsPrice = binding.goodsPriceLabel.getLayoutParams();
        ViewGroup.LayoutParams paramsCount = binding.goodsCountLabel.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParamsPrice = (ViewGroup.MarginLayoutParams) paramsPrice;
        ViewGroup.MarginLayoutParams marginLayoutParamsCount = (ViewGroup.MarginLayoutParams) paramsCount;

        if (compact) {
            marginLayoutParamsPrice.setMarginEnd((int) AppUtils.dpToPixels(35));
            marginLayoutParamsCount.setMarginEnd((int) AppUtils.dpToPixels(20));
        } else {
            marginLayoutParamsPrice.setMarginEnd((int) AppUtils.dpToPixels(23));
            marginLayoutParamsCount.setMarginEnd((int) AppUtils.dpToPixels(10));
        }
        // Setting the params again is what makes each label lay out with its new end margin.
        binding.goodsPriceLabel.setLayoutParams(marginLayoutParamsPrice);
        binding.goodsCountLabel.setLayoutParams(marginLayoutParamsCount);
    }

    public void bindData(final Memo memo, final List<Bookmark2> keywords, final List<Bookmark> items, List<Goods> list,
                            ConcertStage data, boolean f) {

        detail = Memo.copyOf(memo);
        // items keeps the caller's list reference, whereas the memo goes through Memo.copyOf.
        this.items = items;

        // プレゼンター更新
        presenter.setupValues(data, items, list);


        // キーワード定義から名前を取得する
        final List<StampCardPresenter> cards = new ArrayList<>();

        // Keys are category ids that already have a header card. Each category therefore gets one
        // header, placed just before its first goods item in sorted order.
        final Map<String, Bookmark> map = new HashMap<>();

        // The source is an in-memory iterable with no scheduler, so forEach runs synchronously and
        // cards is complete before adapter.setItems.
        io.reactivex.Flowable.fromIterable(list).sorted(AppUtils.itemOrderComparator).forEach(new Consumer<Goods>() {
            @Override
            public void accept(Goods goods) throws Exception {
                final StampCardPresenter title = new StampCardPresenter();
                // Goods with an empty category id, or one not found in keywords, get no header,
                // and title.finish is not called for them.
                if (!AppUtils.isNullOrEmpty(goods.goodsCategoryId)) {
                    Bookmark2 data = findEntity(keywords, goods.goodsCategoryId);
                    if (data != null) {
                        // "名前"を保持
                        if (!map.containsKey(goods.goodsCategoryId)) {
                            map.put(goods.goodsCategoryId, findItem(items, goods.id));
                            StampCardPresenter title2 = new StampCardPresenter();
                            title2.setProfile(findEntity(keywords, goods.goodsCategoryId));
                            cards.add(title2);
                        }
                        title.finish();
                    }
                }
                // Each goods card gets the bookmark whose label equals the goods id, or null when
                // none matches.
                title.select(findItem(items, goods.id), goods);
                title.countChanges.subscribe(new Consumer<StampCardPresenter.CountChange>() {
                    @Override
                    public void accept(StampCardPresenter.CountChange change) throws Exception {
                        // A count change finds the presenter item that MatchCodeFilter matches
                        // against the change message, stores the count in its position field and
                        // recomputes totals. blockingFirst has no default and throws
                        // NoSuchElementException when nothing matches.
                        final int count = change.count;
                        final String label = change.message;
                        Bookmark item = (Bookmark) io.reactivex.Flowable.fromArray(presenter.items.toArray(new Bookmark[0]))
                                .filter(new MatchCodeFilter(label))
                                .blockingFirst();
                        item.position = count;
                        presenter.computeTotals();
                    }
                });
                // The flag f highlights every goods card and also goes to the adapter; header
                // cards are not given it.
                title.setHighlighted(f);
                cards.add(title);
            }
        });

        // リストに追加
        adapter.setItems(cards, f);
        // data must be non-null here; its foreground color is passed to the adapter.
        adapter.setColor(data.foregroundColor);
    }

}
