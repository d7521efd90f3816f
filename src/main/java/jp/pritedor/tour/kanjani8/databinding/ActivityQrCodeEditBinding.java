/*
 * Binds the QR code edit screen's layout: the label text comes from a QrCodeUpdateViewModel, and
 * the included toolbar's listener from a NavigationViewModel. Setters and change callbacks OR bits
 * into dirtyFlags and request a rebind. executeBindings takes and clears the bits, writes only the
 * views those bits cover, and then runs the toolbar's bindings.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModel;

public final class ActivityQrCodeEditBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
   private static final SparseIntArray sViewsWithIds;
   public final TextView label;
   public final FrameLayout list;
   private long dirtyFlags;
   private final RelativeLayout root;
   private NavigationViewModel viewModel;
   private QrCodeUpdateViewModel editState;
   public final ToolbarBinding toolbar;

   static {
      // The root, index 0, includes the toolbar layout at index 2; only the list container, index
      // 3, is found by id.
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.list, 3);
   }

   private ActivityQrCodeEditBinding(DataBindingComponent component, View view) {
      super(component, view, 3);
      this.dirtyFlags = -1L;
      // Returns 4 entries in index order: root, label, toolbar binding and list.
      Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
      this.label = (TextView)views[1];
      this.label.setTag((Object)null);
      this.list = (FrameLayout)views[3];
      this.root = (RelativeLayout)views[0];
      this.root.setTag((Object)null);
      this.toolbar = (ToolbarBinding)views[2];
      this.setContainedBinding(this.toolbar);
      this.setRootTag(view);
      synchronized(this) {
         // Bit 16 is in both masks tested in executeBindings(), so the first pass sets the label
         // and the toolbar listener.
         this.dirtyFlags = 16L;
      }

      // Invalidating the toolbar too makes all of its bindings run when executeBindingsOn ends the
      // first pass.
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public static ActivityQrCodeEditBinding bind(View view, DataBindingComponent component) {
      // Any other tag, null included, throws a RuntimeException that names the tag.
      if(!"layout/activity_qr_code_edit_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityQrCodeEditBinding(component, view);
      }
   }

   /**
    * Field id 0 (the whole object) sets bit 4, and id 27 sets bit 8; both lie in mask 28, so
    * either one re-reads the label. Other ids return false and request nothing.
    */
   private boolean onChangeEditState(int fieldId) {
      boolean changed = true;
      if(fieldId != 0) {
         if(fieldId == 27) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
      } else {
         synchronized(this) {
            this.dirtyFlags = 4L | this.dirtyFlags;
         }
      }

      return changed;
   }

   private boolean onChangeState(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModel(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending if this binding or the included toolbar has changes not yet applied.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.toolbar.hasPendingBindings();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      // Snapshot and clear under the lock, so changes made during the pass set fresh bits for the
      // next one.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String labelText = null;
      NavigationViewModel viewModel = this.viewModel;
      QrCodeUpdateViewModel editState = this.editState;
      // With a null edit state the text stays null and the label is cleared. For example,
      // setEditState(null) gives flags 4, and then setText(label, null).
      if((28L & flags) != 0L && editState != null) {
         labelText = editState.label;
      }

      if((28L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.label, labelText);
      }

      // 17 = 1 | 16: only a new navigation model or a full invalidate reapplies the toolbar
      // listener.
      if((17L & flags) != 0L) {
         this.toolbar.setListener(viewModel);
      }

      this.executeBindingsOn(this.toolbar);
   }

   public final void setEditState(QrCodeUpdateViewModel editState) {
      // Slot 2 now listens to the new edit state, so its notifications reach onChangeEditState.
      this.updateRegistration(2, editState);
      this.editState = editState;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(93);
      super.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel(fieldId);
      case 1:
         return this.onChangeState(fieldId);
      case 2:
         return this.onChangeEditState(fieldId);
      default:
         return false;
      }
   }

   public final void setViewModel(NavigationViewModel viewModel) {
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(56);
      super.requestRebind();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 16 alone is in both masks, so assigning it instead of OR-ing is enough for a full
         // rebind.
         dirtyFlags = 16L;
      }
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 93:
            setEditState((QrCodeUpdateViewModel) variable);
            return true;
         case 56:
            setViewModel((NavigationViewModel) variable);
            return true;
      }
      return false;
   }
}
