/*
 * Gives typed access to the views of the QR code modal dialog layout and binds no data: it accepts
 * no variables and observes no objects, and executeBindings() does nothing but clear the flags.
 * bind() checks the root tag. The constructor then finds the nine inner views by their ids and
 * schedules one pass that completes the setup. Callers work with the public view fields directly.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;

public final class FragmentQrCodeModalDialogBinding extends ViewDataBinding {

    /**
     * Nothing is included. All nine inner views come from the id table in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout closeFrame;
    public final ImageView closeImage;
    public final TextView closeText;
    public final RelativeLayout imageLayout;
    public final ImageView imageView;
    public final View line;
    private final RelativeLayout rootLayout;
    public final TextView textView;
    public final LinearLayout textLayout;
    public final ImageView zoomableImageView;

    /**
     * Every bit stays set until the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    private FragmentQrCodeModalDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so no field change can ever reach onFieldChange().
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.closeFrame = (FrameLayout) bindings[8];
        this.closeImage = (ImageView) bindings[4];
        this.closeText = (TextView) bindings[9];
        this.imageLayout = (RelativeLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.line = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag, the layout tag checked in bind(), so it is the only
        // view whose tag is cleared here.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[6];
        this.textLayout = (LinearLayout) bindings[5];
        this.zoomableImageView = (ImageView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // A single bit is enough to make hasPendingBindings() true until the first pass clears
            // it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static FragmentQrCodeModalDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views inflated from any other layout have a different tag and are rejected with a
        // RuntimeException.
        if (!"layout/fragment_qr_code_modal_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrCodeModalDialogBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, after which
        // hasPendingBindings() returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable objects.
        return false;
    }

    static {
        // The indices here must match the casts in the constructor. For example, close_image at 4
        // is cast to ImageView and text_layout at 5 to LinearLayout.
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.zoomable_image_view, 3);
        sViewsWithIds.put(R.id.close_image, 4);
        sViewsWithIds.put(R.id.text_layout, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.close_frame, 8);
        sViewsWithIds.put(R.id.close_text, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit again so that a pass is requested. That pass only clears the bit
            // once more.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false and nothing is stored.
        return false;
    }
}
