package jp.pritedor.tour.kanjani8.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds a KeywordFilter's keyword into the category name text of one FAQ category row.
 */
public final class FaqCategoryItemBinding extends android.a.j  {

    private static final android.a.j.b includes = null;

    private static final SparseIntArray viewsWithIds = null;
    public final TextView categoryName;
    private jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter viewModel;
    /**
     * Starts at -1, with every bit set. The constructor then narrows it to 0x4, the bit that marks
     * the first full binding pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout layoutRoot;

    private FaqCategoryItemBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.categoryName = ((TextView) bindings[1]);
        this.categoryName.setTag(null);
        a(root);
        synchronized (this) {
                this.mDirtyFlags = 0x4L;
        }
        e();
    }
    /**
     * Only property ids 0 and 11 set a bit (0x1 and 0x2). Any other id sets nothing and returns
     * false.
     */
    private boolean markDirty(int index) {
        boolean changed = false;
        if (index == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            changed = true;
        }
        else if (index == 11) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            changed = true;
        }
        return changed;
    }
    @Override
    protected final void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock. A change that lands during this pass
            // sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String categoryKeyword1 = null;
        jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter viewModel = this.viewModel;
        // 0x7 = first pass 0x4 | id 11 0x2 | view model set 0x1. With a null view model the text
        // is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                categoryKeyword1 = viewModel.keyword;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.a.a.b.a(this.categoryName, categoryKeyword1);
        }
    }
    @Override
    public final boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public final void setViewModel(jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter ViewModel) {
        a(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a_(47);
        super.e();
    }

    @Override
    protected final boolean a(int localFieldId, int bindingObjectId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(bindingObjectId);
        }
        return false;
    }

    public static FaqCategoryItemBinding bind(View view, android.a.d bindingComponent) {
        // A null or different tag also fails this equals check and throws.
        if (!"layout/item_faq_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqCategoryItemBinding(bindingComponent, view);
    }
}
