/*
 * Binds the smart AR screen's layout, which holds two frame containers and an included toolbar;
 * the only value applied from data is the toolbar's listener, taken from a NavigationViewModel.
 * Change callbacks for three observable slots OR bits into dirtyFlags. executeBindings takes and
 * clears them, sets the listener when bit 1 or the full-rebind bit 8 is present, and then runs the
 * toolbar's own bindings.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;

public final class ActivitySmartArBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
   private static final SparseIntArray sViewsWithIds;
   public final FrameLayout glViewHolder;
   public final FrameLayout instructionLabel;
   private long dirtyFlags;
   private final RelativeLayout root;
   public ProductListViewModel smartArState;
   public final ToolbarBinding toolbar;
   private NavigationViewModel viewModel;

   static {
      // Here the toolbar sits at index 1; the GL holder and the instruction label are indexes 2
      // and 3, both found by id.
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.glViewHolder, 2);
      sViewsWithIds.put(R.id.activity_smart_ar_label_instruction, 3);
   }

   private ActivitySmartArBinding(DataBindingComponent component, View view) {
      super(component, view, 3);
      this.dirtyFlags = -1L;
      Object[] views = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
      this.instructionLabel = (FrameLayout)views[3];
      this.glViewHolder = (FrameLayout)views[2];
      this.toolbar = (ToolbarBinding)views[1];
      this.setContainedBinding(this.toolbar);
      this.root = (RelativeLayout)views[0];
      this.root.setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         // In this class 8 is the full-rebind bit and the only bit besides 1 in mask 9, so the
         // first pass sets the toolbar listener.
         this.dirtyFlags = 8L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public static ActivitySmartArBinding bind(View view, DataBindingComponent component) {
      // Any other tag, null included, throws a RuntimeException naming the tag.
      if(!"layout/activity_smart_ar_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivitySmartArBinding(component, view);
      }
   }

   /**
    * A whole-object change of the object in slot 2 sets bit 4; other ids return false.
    */
   private boolean onChangeSmartArState(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Slot 1 works the same way, with bit 2.
    */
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
      // True while this binding or the included toolbar has changes not yet applied.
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
      synchronized(this) {
         // Snapshot and clear under the lock, so a change made during the pass is kept for the
         // next one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      NavigationViewModel viewModel = this.viewModel;
      // 9 = 1 | 8. For example, setViewModel leaves flags 1, and 9 & 1 = 1, so the new listener is
      // set.
      if((9L & flags) != 0L) {
         this.toolbar.setListener(viewModel);
      }

      this.executeBindingsOn(this.toolbar);
   }

   public final void setViewModel(NavigationViewModel viewModel) {
      // Slot 0 now listens to the new model, so its whole-object changes reach onChangeViewModel.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(56);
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
         return this.onChangeSmartArState(fieldId);
      default:
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns 8, the bit that mask 9 already covers, and invalidates the toolbar as well.
         dirtyFlags = 8L;
      }
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only id 56, the navigation model, is accepted; any other id returns false.
      switch (variableId) {
         case 56:
            setViewModel((NavigationViewModel) variable);
            return true;
      }
      return false;
   }
}
