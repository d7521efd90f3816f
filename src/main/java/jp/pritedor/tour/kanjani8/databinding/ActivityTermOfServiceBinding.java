/*
 * Binds the terms-of-service screen. Two hint texts show or hide from two boolean flags of a
 * FlagsViewModel, the accept and decline buttons get click listeners that toggle those flags, and
 * the toolbar gets its listener from a NavigationViewModel. A click flips a flag and notifies the
 * model; the notification comes back through onChangeTermsState as a dirty bit, and the next
 * executeBindings pass updates just the matching hint. The two listener objects are created when
 * first needed and then reused, re-pointed at the current model on each pass that covers them.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class ActivityTermOfServiceBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   private static final SparseIntArray sViewsWithIds;
   public final Button acceptButton;
   public final TextView agreeHint;
   public final Button declineButton;
   public final TextView declineHint;
   public final TextView termText;
   private FirstToggleListener firstToggleListener;
   private long dirtyFlags;
   private final LinearLayout root;
   private SecondToggleListener secondToggleListener;
   private FlagsViewModel termsState;
   private final ToolbarBinding toolbar;
   private NavigationViewModel viewModel;

   static {
      // The toolbar is index 5 and the term text is index 6, the only view found by id; indexes 1
      // to 4 are the buttons and hints.
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.txtTerm, 6);
   }

   private ActivityTermOfServiceBinding(DataBindingComponent component, View view) {
      // Two observable slots: 0 for the navigation model and 1 for the terms state.
      super(component, view, 2);
      this.dirtyFlags = -1L;
      Object[] views = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
      this.acceptButton = (Button)views[3];
      this.acceptButton.setTag((Object)null);
      this.declineButton = (Button)views[1];
      this.declineButton.setTag((Object)null);
      this.toolbar = (ToolbarBinding)views[5];
      this.setContainedBinding(this.toolbar);
      this.root = (LinearLayout)views[0];
      this.root.setTag((Object)null);
      this.agreeHint = (TextView)views[4];
      this.agreeHint.setTag((Object)null);
      this.declineHint = (TextView)views[2];
      this.declineHint.setTag((Object)null);
      this.termText = (TextView)views[6];
      this.setRootTag(view);
      synchronized(this) {
         // Bit 16 is in every mask tested in executeBindings(), so the first pass sets listeners,
         // hints and toolbar.
         this.dirtyFlags = 16L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public static ActivityTermOfServiceBinding bind(View view, DataBindingComponent component) {
      // Any other tag, null included, throws a RuntimeException naming the tag.
      if(!"layout/activity_term_of_service_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityTermOfServiceBinding(component, view);
      }
   }

   /**
    * Field 0 (the whole object) sets bit 2, which refreshes both hints and the listeners. Id 76,
    * fired by the decline listener for secondFlag, sets bit 4; id 74, fired for firstFlag, sets
    * bit 8. Other ids return false.
    */
   private boolean onChangeTermsState(int fieldId) {
      boolean changed = true;
      if(fieldId != 0) {
         if(fieldId == 76) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else if(fieldId == 74) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
      } else {
         synchronized(this) {
            this.dirtyFlags = 2L | this.dirtyFlags;
         }
      }

      return changed;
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
      // Pending if this binding or the toolbar has changes not yet applied.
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
         // Snapshot and clear under the lock, so a click during the pass sets bits for the next
         // one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      NavigationViewModel viewModel = this.viewModel;
      int declineHintVisibility = 0;
      SecondToggleListener secondListener = null;
      FlagsViewModel termsState = this.termsState;
      FirstToggleListener firstListener;
      int agreeHintVisibility;
      // 30 = 2 | 4 | 8 | 16. If none of these bits is set, both visibilities default to 0 and no
      // listener is made, but of the masks below only 17 can still pass.
      if((30L & flags) != 0L) {
         // 26 = 2 | 8 | 16 covers the accept side: a new model, a firstFlag change or a full
         // rebind.
         if((26L & flags) != 0L) {
            boolean agreeHintVisible;
            if(termsState != null) {
               agreeHintVisible = termsState.firstFlag;
            } else {
               agreeHintVisible = false;
            }

            if((26L & flags) != 0L) {
               if(agreeHintVisible) {
                  flags |= 64L;
               } else {
                  flags |= 32L;
               }
            }

            // firstFlag true gives 0 (VISIBLE) and false gives 8 (GONE); a null model counts as
            // false.
            agreeHintVisibility = agreeHintVisible ? 0 : 8;
         } else {
            agreeHintVisibility = 0;
         }

         // 22 = 2 | 4 | 16 covers the decline side the same way, using secondFlag.
         if((22L & flags) != 0L) {
            boolean declineHintVisible;
            if(termsState != null) {
               declineHintVisible = termsState.secondFlag;
            } else {
               declineHintVisible = false;
            }

            if((22L & flags) != 0L) {
               if(declineHintVisible) {
                  flags |= 256L;
               } else {
                  flags |= 128L;
               }
            }

            declineHintVisibility = declineHintVisible ? 0 : 8;
         }

         // The click listeners are created once and re-pointed at the current state
         if((18L & flags) != 0L && termsState != null) {
            firstListener = this.firstToggleListener;
            if(this.firstToggleListener == null) {
               firstListener = new FirstToggleListener();
               this.firstToggleListener = firstListener;
            }

            firstListener.termsState = termsState;
            if(termsState == null) {
               firstListener = null;
            }

            secondListener = this.secondToggleListener;
            if(this.secondToggleListener == null) {
               secondListener = new SecondToggleListener();
               this.secondToggleListener = secondListener;
            }

            secondListener.termsState = termsState;
            if(termsState == null) {
               secondListener = null;
            }
         } else {
            firstListener = null;
         }
      } else {
         declineHintVisibility = 0;
         agreeHintVisibility = 0;
         firstListener = null;
      }

      // With a null terms state both listeners are null here, so the buttons' click listeners are
      // removed.
      if((18L & flags) != 0L) {
         this.acceptButton.setOnClickListener(firstListener);
         this.declineButton.setOnClickListener(secondListener);
      }

      if((17L & flags) != 0L) {
         this.toolbar.setListener(viewModel);
      }

      // Worked case: an accept click notifies 74 and bit 8 is set. Flags 8 pass 26 but not 22 or
      // 18, so only agreeHint changes.
      if((26L & flags) != 0L) {
         this.agreeHint.setVisibility(agreeHintVisibility);
      }

      if((22L & flags) != 0L) {
         this.declineHint.setVisibility(declineHintVisibility);
      }

      this.executeBindingsOn(this.toolbar);
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModel(fieldId);
      case 1:
         return this.onChangeTermsState(fieldId);
      default:
         return false;
      }
   }

   public final void setTermsState(FlagsViewModel termsState) {
      // Slot 1 now listens to the new state, so the toggles' notifications reach
      // onChangeTermsState.
      this.updateRegistration(1, termsState);
      this.termsState = termsState;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(93);
      super.requestRebind();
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

   /**
    * Flips secondFlag on the model it was last pointed at and notifies id 76, which
    * onChangeTermsState turns into bit 4.
    */
   public static final class SecondToggleListener implements View.OnClickListener {
      FlagsViewModel termsState;

      @Override
      public final void onClick(View view) {
         FlagsViewModel state = this.termsState;
         state.secondFlag = !state.secondFlag;
         state.notifyPropertyChanged(76);
      }
   }

   /**
    * Works like the other listener but for firstFlag and id 74, which becomes bit 8.
    */
   public static final class FirstToggleListener implements View.OnClickListener {
      FlagsViewModel termsState;

      @Override
      public final void onClick(View view) {
         FlagsViewModel state = this.termsState;
         state.firstFlag = !state.firstFlag;
         state.notifyPropertyChanged(74);
      }
   }

   @Override
   public void invalidateAll() {
      // 16 alone is in every mask, so assigning it triggers a full rebind; the toolbar is
      // invalidated too.
      synchronized (this) {
         dirtyFlags = 16L;
      }
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 93 sets the terms state and 56 the navigation model; other ids return false and change
      // nothing.
      switch (variableId) {
         case 93:
            setTermsState((FlagsViewModel) variable);
            return true;
         case 56:
            setViewModel((NavigationViewModel) variable);
            return true;
      }
      return false;
   }
}
