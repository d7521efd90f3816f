/*
 * Binds the splash screen's layout, which has only a root view and nothing bound from data. Its
 * one observable slot sets bit 1 on whole-object changes of viewModel, bit 2 marks a full rebind,
 * and executeBindings just clears the bits.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.RepositoryViewModel;

public final class ActivitySplashBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long dirtyFlags;
   private final RelativeLayout root;
   public RepositoryViewModel viewModel;

   private ActivitySplashBinding(DataBindingComponent component, View view) {
      // One observable slot, 0, which onFieldChange routes to onChangeViewModel.
      super(component, view, 1);
      this.dirtyFlags = -1L;
      // With no includes and no id map, mapBindings returns just the root at index 0.
      RelativeLayout rootLayout = (RelativeLayout)mapBindings(component, view, 1, sIncludes, sViewsWithIds)[0];
      this.root = rootLayout;
      this.root.setTag((Object)null);
      this.setRootTag(view);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public static ActivitySplashBinding bind(View view, DataBindingComponent component) {
      // Any other tag, null included, throws a RuntimeException naming the tag.
      if(!"layout/activity_splash_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivitySplashBinding(component, view);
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
      synchronized(this) {
         // Only this binding's own bits count, as there is no included layout.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel(fieldId);
      default:
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
