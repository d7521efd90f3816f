/*
 * Binds a RecyclerView list of top-level goods rows, where each category row has a panel of child
 * goods rows that expands and collapses with animations. buildCategories sorts the goods and fills
 * topLevelItems and goodsByCategory, using the top-level index as the map key, then notifies the
 * adapter. onBindViewHolder reads both structures by position and builds a GoodsViewModel for the
 * row and an ItemViewModel plus an inflated view for each child. The expanded state is kept in
 * GoodsInfo.locked, so a rebound row comes back in the state it was left in. Bitmaps come from
 * static caches on the view models or are loaded off the main thread, and dataEntity and activity
 * must be assigned before building and before any row is toggled.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.databinding.GoodsListItemBinding;
import jp.pritedor.tour.kanjani8.databinding.ItemCategoryGoodsBinding;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsBitmapLoader;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsInfo;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemBitmapLoader;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemViewModel;

public final class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.CategoryViewHolder> {

    /**
     * Stage passed into every GoodsInfo that buildCategories creates; it is read at build time, so
     * assign it first.
     */
    public ConcertStage dataEntity;
    /**
     * Receives the ContentItem events that ItemEventConsumer posts for each bound row.
     */
    public final EventBus eventBus = new EventBus();
    /**
     * Child rows keyed by the topLevelItems index of their category row; uncategorized rows have
     * no entry here.
     */
    public Map<Integer, List<GoodsInfo>> goodsByCategory = new HashMap<>();
    /**
     * One entry per list row, in the order buildCategories produced; its size is the item count.
     */
    public List<GoodsInfo> topLevelItems = new ArrayList<>();

    /**
     * Positions bound at least once, mapped to their most recent holder; a position missing here
     * gets the appear animation. Entries are never cleared, so positions bound before a reload do
     * not animate again.
     */
    public Map<Integer, CategoryViewHolder> viewHolders = new HashMap<>();

    /**
     * Used to get back to the UI thread from the Timer tasks in the toggle callback; if it is null
     * when a toggle fires, those tasks throw NullPointerException on the Timer thread.
     */
    public Activity activity;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_list, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryHolder, final int position) {
        if (position <= topLevelItems.size()) {
            final boolean animate;
            // A later bind of a known position skips the animation; the holder is stored again so
            // the map points at the holder now showing this position.
            if (viewHolders.containsKey(position)) {
                animate = false;
                viewHolders.remove(position);
            } else {
                animate = true;
            }
            viewHolders.put(position, categoryHolder);

            final GoodsInfo info = topLevelItems.get(position);
            // A fresh view model on every bind, so the subscriptions and the property callback
            // below are attached to this model only.
            final GoodsViewModel viewModel = new GoodsViewModel();
            viewModel.listSubject.subscribe(new ItemEventConsumer(this));
            viewModel.changeSubject.subscribe(new CountConsumer(this));

            viewModel.loading = AppUtils.isNullOrEmpty(info.title);

            // The row image is keyed by the first item's name: a cache hit is set at once,
            // otherwise the load runs on a new thread and GoodsBitmapLoader receives it on the
            // main thread. Rows with no items get no image.
            if (info.items.size() > 0) {
                String imageID = info.items.get(0).name;
                if (GoodsViewModel.bitmapCache.containsKey(imageID)) {
                    viewModel.setBitmap(GoodsViewModel.bitmapCache.get(imageID));
                } else {
                    GoodsApplication application =  GoodsApplication.getInstance();
                    application.loadItem(CardDefinitions.ImageKind.IMAGE, imageID)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new GoodsBitmapLoader(viewModel, imageID));
                }
            }

            viewModel.info = info;
            // quantity mirrors the stored position and hasError mirrors the stored locked flag,
            // which is how the expanded state survives rebinding.
            viewModel.quantity = info.position;
            viewModel.hasError = info.locked;
            viewModel.notifyChange();
            final GoodsListItemBinding binding = categoryHolder.binding;
            // Expand/collapse handler: only property id 49 acts, and hasError at that moment is
            // the target state. The model is set inactive first, and a Timer calls setActive(true)
            // again once the relevant animation's duration plus start offset has passed.
            viewModel.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable f, int inducation) {
                    if (inducation == 49) {
                        viewModel.setActive(false);
                        int categoryPositionHeight = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);
                        if (viewModel.hasError) {
                            // Store the expanded state on the shared GoodsInfo so later binds read
                            // it back through hasError.
                            info.locked = true;
                            binding.goodsPanel.setVisibility(View.VISIBLE);
                            if (info.items.size() > 0 && !AppUtils.isNullOrEmpty(info.items.get(0).name)) {
                                Animation myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_expanse_event);
                                binding.goodsImage.startAnimation(myAnimation);
                                // Timer runs its task on a background thread, hence runOnUiThread;
                                // the image is hidden only after its animation's duration plus
                                // start offset.
                                Timer timer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        activity.runOnUiThread(() -> binding.goodsImage.setVisibility(View.GONE));
                                    }
                                };
                                timer.schedule(task, myAnimation.getDuration() + myAnimation.getStartOffset());

                                // Runs from the category position height down to 1 px, the same
                                // height the bound expanded state uses, over 350 ms; each value
                                // goes to ExpandAnimatorListener.
                                ValueAnimator animator = ValueAnimator.ofInt(categoryPositionHeight, 1);
                                animator.setDuration(350);
                                animator.addUpdateListener(new ExpandAnimatorListener(binding));
                                animator.start();
                            }
                            // Children are re-bound from the panel's own views rather than taken
                            // from goodsItemViews; each child's isEvenToggle picks the left or
                            // right menu animation.
                            int childCount = binding.goodsPanel.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                ItemCategoryGoodsBinding itemBinding = android.databinding.DataBindingUtil.bind(binding.goodsPanel.getChildAt(index));
                                Animation myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_appear);
                                itemBinding.thumbnailView.startAnimation(myAnimation);
                                if (itemBinding.viewModel.isEvenToggle()) {
                                    myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_appear);
                                    itemBinding.menu.startAnimation(myAnimation);
                                } else {
                                    myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_right_image_menu_appear);
                                    itemBinding.menu.startAnimation(myAnimation);
                                }
                            }
                            // Loaded only for its timing: re-enabling waits for the menu-appear
                            // duration plus offset.
                            Animation myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_appear);
                            Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    activity.runOnUiThread(() -> viewModel.setActive(true));
                                }
                            };
                            timer.schedule(task, myAnimation.getDuration() + myAnimation.getStartOffset());
                        } else {
                            // Collapse: clear the stored flag, play the disappear animations, then
                            // hide the panel once goods_image_disappear has run.
                            info.locked = false;
                            int childCount = binding.goodsPanel.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                ItemCategoryGoodsBinding itemBinding = android.databinding.DataBindingUtil.bind(binding.goodsPanel.getChildAt(index));
                                Animation myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_disappear);
                                itemBinding.thumbnailView.startAnimation(myAnimation);
                                if (itemBinding.viewModel.isEvenToggle()) {
                                    myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_left_image_menu_disappear);
                                    itemBinding.menu.startAnimation(myAnimation);
                                } else {
                                    myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_right_image_menu_disappear);
                                    itemBinding.menu.startAnimation(myAnimation);
                                }
                            }
                            Animation myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.goods_image_disappear);
                            Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    activity.runOnUiThread(() -> binding.goodsPanel.setVisibility(View.GONE));
                                }
                            };
                            timer.schedule(task, myAnimation.getDuration() + myAnimation.getStartOffset());
                            if (info.items.size() > 0 && !AppUtils.isNullOrEmpty(info.items.get(0).name)) {
                                binding.goodsImage.setVisibility(View.VISIBLE);
                                myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_collapse_event);
                                binding.goodsImage.startAnimation(myAnimation);

                                // Grows the position area from its current height back to the
                                // category height over 350 ms, after a 280 ms delay.
                                ValueAnimator animator = ValueAnimator.ofInt(binding.goodsPosition.getLayoutParams().height, categoryPositionHeight);
                                animator.setDuration(350);
                                animator.setStartDelay(280);
                                animator.addUpdateListener(new CollapseAnimatorListener(binding));
                                animator.start();
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        activity.runOnUiThread(() -> viewModel.setActive(true));
                                    }
                                };
                                timer1.schedule(task1, myAnimation.getDuration() + myAnimation.getStartOffset());
                            } else {
                                // There is no image to animate, but the collapse animation is
                                // still loaded so re-enabling waits the same time as in the branch
                                // above.
                                myAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_collapse_event);
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        activity.runOnUiThread(() ->viewModel.setActive(true));
                                    }
                                };
                                timer1.schedule(task1, myAnimation.getDuration() + myAnimation.getStartOffset());
                            }
                        }
                    }
                }
            });
            // Twenty times the 1 dp dimension, in pixels; it offsets the first child row and
            // separates each following one.
            int padding = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.size1dp) * 20;
            int goodsImageHeight = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_image_size);
            // Holders are recycled, so the child views and bindings from the previous bind are
            // dropped before rebuilding; without this they would pile up.
            binding.goodsPanel.removeAllViews();
            categoryHolder.goodsItemViews.clear();

            // A set subtitle marks a category row; goodsByCategory must then hold a list for this
            // position, or get returns null and size throws NullPointerException.
            if (!AppUtils.isNullOrEmpty(info.subtitle)) {
                int top = padding;
                for (int index = 0; index < goodsByCategory.get(position).size(); index++) {
                    final GoodsInfo goodsInfo = goodsByCategory.get(position).get(index);

                    ItemCategoryGoodsBinding itemBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(binding.goodsPanel.getContext()),
                            R.layout.item_category_goods, binding.goodsPanel, false);
                    // Category layout: full-width image with side margins. The cast needs
                    // goodsImage to sit in a RelativeLayout; the same values are applied on each
                    // pass of the loop.
                    ViewGroup.MarginLayoutParams dataLayoutParams = (RelativeLayout.LayoutParams) categoryHolder.binding.goodsImage.getLayoutParams();
                    if (dataLayoutParams != null) {
                        dataLayoutParams.height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_height);
                        dataLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        dataLayoutParams.setMarginStart(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_left_margin));
                        dataLayoutParams.setMarginEnd(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.goods_category_image_right_margin));
                    }
                    categoryHolder.binding.goodsPosition.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);
                    categoryHolder.goodsItemViews.add(itemBinding);

                    final ItemViewModel itemViewModel = new ItemViewModel();
                    itemViewModel.goodsInfo = goodsInfo;
                    itemViewModel.quantity = goodsInfo.position;

                    // Same cache-or-load path as the row image, using the ItemViewModel cache and
                    // ItemBitmapLoader.
                    if (itemViewModel.goodsInfo.items.size() > 0) {
                        String imageID = itemViewModel.goodsInfo.items.get(0).name;
                        if (ItemViewModel.bitmapCache.containsKey(imageID)) {
                            itemViewModel.setBitmap(ItemViewModel.bitmapCache.get(imageID));
                        } else {
                            GoodsApplication app = GoodsApplication.getInstance();
                            app.loadItem(CardDefinitions.ImageKind.IMAGE, imageID)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ItemBitmapLoader(itemViewModel, imageID));
                        }
                    }

                    itemViewModel.notifyChange();
                    // The row index becomes toggleCount; the toggle handler reads isEvenToggle
                    // from these models to choose the left or right menu animation.
                    itemViewModel.toggleCount = index;
                    itemViewModel.notifyChange();

                    itemViewModel.quantitySubject.subscribe(new TotalCountConsumer(this));
                    itemViewModel.listSubject.subscribe(new ImageConsumer(this));
                    itemViewModel.messageSubject.subscribe(new DescriptionConsumer(this));

                    itemBinding.setViewModel(itemViewModel);
                    itemBinding.titleText.setText(itemViewModel.goodsInfo.description);
                    // Price text and bookmark panel are mutually exclusive on hasFlag; the options
                    // panel shows whenever either the image view or the detail button does.
                    itemBinding.priceText.setVisibility(itemViewModel.hasFlag() ? View.VISIBLE :View.GONE);
                    itemBinding.bookmarkPanel.setVisibility(itemViewModel.hasFlag() ? View.GONE : View.VISIBLE);
                    itemBinding.imageView.setVisibility(itemViewModel.isEnabled() ? View.VISIBLE : View.GONE);
                    itemBinding.detailButton.setVisibility(itemViewModel.isVisible() ? View.VISIBLE : View.GONE);
                    itemBinding.optionsPanel.setVisibility(itemViewModel.isEnabled() || itemViewModel.isVisible() ? View.VISIBLE : View.GONE);
                    itemBinding.thumbnailView.setVisibility(itemViewModel.hasFirstItemName() ? View.VISIBLE : View.GONE);

                    // Measured with an unspecified spec to get natural heights before layout. The
                    // root height adds the running offset top, which grows by each row's height
                    // plus padding: with padding 40 and heights 100 and 120, the roots get 140 and
                    // 300 and top ends at 340.
                    itemBinding.rootLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int layoutHeight = itemBinding.rootLayout.getMeasuredHeight();
                    int mainHeight = itemBinding.mainPanel.getMeasuredHeight();
                    itemBinding.rootLayout.getLayoutParams().height = layoutHeight + top;
                    // Centers the shorter of thumbnail and main panel with a bottom margin of half
                    // the difference, e.g. mainHeight 200 and image 120 give the thumbnail 40.
                    // Equal heights change nothing, and the main panel is shifted only when a
                    // thumbnail is shown; the views are freshly inflated, so no earlier margin
                    // carries over.
                    if (goodsImageHeight < mainHeight) {
                        int margin = (int) ((mainHeight - goodsImageHeight) / 2);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemBinding.thumbnailView.getLayoutParams();
                        if (marginLayoutParams != null) {
                            marginLayoutParams.bottomMargin = margin;
                        }
                    } else if (mainHeight < goodsImageHeight && itemViewModel.hasFirstItemName()) {
                        int margin = (int) ((goodsImageHeight - mainHeight) / 2);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemBinding.mainPanel.getLayoutParams();
                        if (marginLayoutParams != null) {
                            marginLayoutParams.bottomMargin = margin;
                        }
                    }
                    binding.goodsPanel.addView(itemBinding.getRoot());
                    top += layoutHeight + padding;
                }
            } else {
                // Non-category layout: fixed-size image with no side margins and the non-category
                // position height.
                ViewGroup.MarginLayoutParams nonCategoryGoodsImageParams = (RelativeLayout.LayoutParams) categoryHolder.binding.goodsImage.getLayoutParams();
                if (nonCategoryGoodsImageParams != null) {
                    nonCategoryGoodsImageParams.height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_height);
                    nonCategoryGoodsImageParams.width = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_width);
                    nonCategoryGoodsImageParams.setMarginStart(0);
                    nonCategoryGoodsImageParams.setMarginEnd(0);
                }
                categoryHolder.binding.goodsPosition.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_position_height);
            }
            binding.setViewModel(viewModel);
            // Applies the stored state without animation: expanded shows the child panel, hides
            // the image and shrinks the position to 1 px; collapsed does the reverse, with the
            // height chosen by row kind.
            if (viewModel.hasError) {
                binding.goodsPanel.setVisibility(View.VISIBLE);
                binding.goodsImage.setVisibility(View.GONE);
                binding.goodsPosition.getLayoutParams().height = 1;
            } else {
                binding.goodsPanel.setVisibility(View.GONE);
                binding.goodsImage.setVisibility(View.VISIBLE);
                if (!AppUtils.isNullOrEmpty(info.subtitle)) {
                    binding.goodsPosition.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.category_position_height);
                } else {
                    binding.goodsPosition.getLayoutParams().height = GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.non_category_goods_position_height);
                }
            }
            binding.goodsPosition.requestLayout();
            // Without a named first item there is no image, so the position area gets zero height,
            // overriding the heights set above.
            if (info.items.size() <= 0 || AppUtils.isNullOrEmpty(info.items.get(0).name)) {
                binding.goodsImage.setVisibility(View.GONE);
                binding.goodsPosition.getLayoutParams().height = 0;
            }
            // Appear animations play only on the first bind of a position.
            if (animate) {
                Animation imageAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_image_appear);
                Animation menuAnimation = AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.category_menu_appear);
                binding.goodsImage.startAnimation(imageAnimation);
                binding.dataLayout.startAnimation(menuAnimation);
            }
        }
    }

    @Override
    public int getItemCount() {
        return topLevelItems.size();
    }

    /**
     * Keeps the category data whose venueId equals venueID (called with the goods id), ordered by
     * scheduleOrderComparator and collected synchronously; an empty input gives an empty list, and
     * a null venueId throws NullPointerException.
     */
    static List<CategoryData> filterGoods(List<CategoryData> categoryData, String venueID) {
        return io.reactivex.Flowable.fromArray(categoryData.toArray(new CategoryData[0]))
                .filter(entity -> entity.venueId.equals(venueID))
                .sorted(AppUtils.scheduleOrderComparator)
                .toList()
                .blockingGet();
    }

    /**
     * Returns the first bookmark whose label equals key, or null when none matches; a null label
     * throws NullPointerException.
     */
    private static Bookmark findEntryByKey(List<Bookmark> entries, final String key) {
        return io.reactivex.Flowable.fromArray(entries.toArray(new Bookmark[0]))
                .filter(entry -> entry.label.equals(key))
                .blockingFirst(null);
    }

    /**
     * Copies the matching bookmark's position, looked up by title, into both top-level and child
     * rows; rows with no match keep their value. No notify is issued, so bound rows show the new
     * positions only after they are bound again.
     */
    public void applyStatuses(List<Bookmark> statusEntities) {
        for (GoodsInfo info : topLevelItems) {
            Bookmark entity = findEntryByKey(statusEntities, info.title);
            if (entity != null) {
                info.position = entity.position;
            }
        }

        for (List<GoodsInfo> infos : goodsByCategory.values()) {
            for (GoodsInfo info : infos) {
                Bookmark entity = findEntryByKey(statusEntities, info.title);
                if (entity != null) {
                    info.position = entity.position;
                }
            }
        }

    }

    /**
     * Declared to throw Exception so it fits an RxJava filter predicate; a null title on the
     * entity throws NullPointerException.
     */
    static boolean matchesKey(String title, Bookmark2 dataEntity) throws Exception {
        return dataEntity.title.equals(title);
    }

    // Goods sharing a title are grouped under one top-level entry; untitled goods each get their own entry.
    public void buildCategories(List<Goods> goodsList, final List<Bookmark2> dataEntities, final List<CategoryData> categoryData) {
        // Both maps are keyed by goodsCategoryId and filled on the same first sighting with the
        // same counter value.
        final Map<String, Integer> categoryIndexes = new HashMap<>();
        final Map<String, Integer> titleIndexes = new HashMap<>();

        // An array so the lambda can change it; it always equals topLevelItems.size(), so it is
        // both the position a new top-level row takes and the goodsByCategory key for its
        // children.
        final int[] counter = {0};
        // a reload replaces the rows of the previous load
        topLevelItems.clear();
        goodsByCategory.clear();
        // Example: sorted goods A (category X), B (no category) and C (category X) give
        // topLevelItems [X, B] and goodsByCategory {0: [A, C]}.
        io.reactivex.Flowable.fromArray(goodsList.toArray(new Goods[0]))
            .sorted(AppUtils.itemOrderComparator)
            .forEach(goodsEntity -> {
                    if (!AppUtils.isNullOrEmpty(goodsEntity.goodsCategoryId)) {
                        if (!categoryIndexes.containsKey(goodsEntity.goodsCategoryId)) {
                            categoryIndexes.put(goodsEntity.goodsCategoryId, counter[0]);
                            ConcertStage stage = dataEntity;
                            List<CategoryData> entities = filterGoods(categoryData, goodsEntity.id);
                            GoodsInfo concertInfo = new GoodsInfo(goodsEntity, stage, entities);
                            List<GoodsInfo> infos = new ArrayList<>();
                            infos.add(concertInfo);
                            goodsByCategory.put(counter[0], infos);
                        } else {
                            int counter1 = categoryIndexes.get(goodsEntity.goodsCategoryId);
                            List<GoodsInfo> infos = goodsByCategory.get(counter1);
                            ConcertStage stage = dataEntity;
                            List<CategoryData> entities = filterGoods(categoryData, goodsEntity.id);
                            GoodsInfo concertInfo = new GoodsInfo(goodsEntity, stage, entities);
                            infos.add(concertInfo);
                        }

                        // The category row is built from the Bookmark2 whose title is the category
                        // id (null if none) and from the sortOrderParent of the first goods seen
                        // in that category after sorting.
                        if (!titleIndexes.containsKey(goodsEntity.goodsCategoryId)) {
                            String title = goodsEntity.goodsCategoryId;
                            Bookmark2 bookmark = io.reactivex.Flowable.fromArray(dataEntities.toArray(new Bookmark2[0]))
                                    .filter(e ->  matchesKey(title, e))
                                    .blockingFirst(null);
                            int sortOrder = goodsEntity.sortOrderParent;
                            ConcertStage stage = dataEntity;
                            GoodsInfo goodsInfo = new GoodsInfo(bookmark, sortOrder, stage);
                            topLevelItems.add(goodsInfo);
                            titleIndexes.put(goodsEntity.goodsCategoryId, counter[0]);
                            counter[0]++;
                        }
                    } else {
                        // Uncategorized goods become top-level rows with no goodsByCategory entry.
                        ConcertStage stage = dataEntity;
                        List<CategoryData> entities = filterGoods(categoryData, goodsEntity.id);
                        GoodsInfo concertInfo = new GoodsInfo(goodsEntity, stage, entities);
                        topLevelItems.add(concertInfo);
                        counter[0]++;
                    }
                });
        notifyDataSetChanged();
    }

    /**
     * Holds the row binding, created once per view, and the bindings of the child rows added by
     * the current bind.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        GoodsListItemBinding binding;
        public List<ItemCategoryGoodsBinding> goodsItemViews = new ArrayList<>();
        public CategoryViewHolder(View itemView) {
            super(itemView);
            binding = android.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
