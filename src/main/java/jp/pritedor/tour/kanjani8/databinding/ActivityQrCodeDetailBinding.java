/*
 * Binds the QR code detail screen's layout to a QrCodeViewModel and a NavigationViewModel, and
 * keeps typed references to 21 of its views plus an included toolbar binding. Setters and change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and applies only what they cover: the content layout's visibility from the
 * detail model, and the toolbar listener from the navigation model. Instances come only from
 * bind(), which requires the root view to carry this layout's tag.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModel;

public final class ActivityQrCodeDetailBinding extends ViewDataBinding {
   /**
    * Sized for all 21 view indexes; index 0, the root, includes the toolbar layout, whose binding
    * lands at index 2 of the views array.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
   private static final SparseIntArray sViewsWithIds;
   public final Button creditCardButton;
   public final TextView creditCardDescription;
   public final Button creditCardDetailButton;
   public final TextView creditCardNumberText;
   public final TextView creditCardSegmentDescriptionText;
   public final ImageView indicator;
   public final FrameLayout listContainer;
   public final TextView manual;
   public final Button notUseCreditCardButton;
   public final TextView paymentText;
   public final ImageView qrImageView;
   private QrCodeViewModel detail;
   private long dirtyFlags;
   public final FrameLayout goodsEnsureNotice;
   private final RelativeLayout rootView;
   public final RadioButton nonRegisterCardBtn;
   public final FrameLayout radioGroupView;
   public final RadioButton registerCardBtn;
   public final LinearLayout contentLayout;
   public final RelativeLayout scrollView;
   public final ToolbarBinding toolbar;
   private NavigationViewModel viewModel;
   public final LinearLayout usedCardView;
   public final RadioGroup radioGroup;

   static {
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
      // Indexes 3 to 20 are views found by id only; 0 to 2 are the root, the bound content layout
      // and the toolbar include.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.payment, 3);
      sViewsWithIds.put(R.id.radioGroupView, 4);
      sViewsWithIds.put(R.id.radioGroup, 5);
      sViewsWithIds.put(R.id.registerCardBtn, 6);
      sViewsWithIds.put(R.id.nonRegisterCardBtn, 7);
      sViewsWithIds.put(R.id.indicator, 8);
      sViewsWithIds.put(R.id.used_card_view, 9);
      sViewsWithIds.put(R.id.credit_card_number_text, 10);
      sViewsWithIds.put(R.id.credit_card_detail_button, 11);
      sViewsWithIds.put(R.id.credit_card_segment_description_text, 12);
      sViewsWithIds.put(R.id.scroll_view, 13);
      sViewsWithIds.put(R.id.qr_image_view, 14);
      sViewsWithIds.put(R.id.manual, 15);
      sViewsWithIds.put(R.id.goods_ensure_notice, 16);
      sViewsWithIds.put(R.id.credit_card_description, 17);
      sViewsWithIds.put(R.id.credit_card_button, 18);
      sViewsWithIds.put(R.id.not_use_credit_card_button, 19);
      sViewsWithIds.put(R.id.list, 20);
   }

   private ActivityQrCodeDetailBinding(DataBindingComponent component, View view) {
      super(component, view, 3);
      this.dirtyFlags = -1L;
      // mapBindings walks the tree once and returns 21 entries in index order; each cast below
      // depends on the view at that index having that type.
      Object[] views = mapBindings(component, view, 21, sIncludes, sViewsWithIds);
      this.creditCardButton = (Button)views[18];
      this.creditCardDescription = (TextView)views[17];
      this.creditCardDetailButton = (Button)views[11];
      this.creditCardNumberText = (TextView)views[10];
      this.creditCardSegmentDescriptionText = (TextView)views[12];
      this.goodsEnsureNotice = (FrameLayout)views[16];
      this.indicator = (ImageView)views[8];
      this.listContainer = (FrameLayout)views[20];
      this.manual = (TextView)views[15];
      this.rootView = (RelativeLayout)views[0];
      this.rootView.setTag((Object)null);
      this.nonRegisterCardBtn = (RadioButton)views[7];
      this.notUseCreditCardButton = (Button)views[19];
      this.paymentText = (TextView)views[3];
      this.qrImageView = (ImageView)views[14];
      this.radioGroup = (RadioGroup)views[5];
      this.radioGroupView = (FrameLayout)views[4];
      this.registerCardBtn = (RadioButton)views[6];
      this.contentLayout = (LinearLayout)views[1];
      this.contentLayout.setTag((Object)null);
      this.scrollView = (RelativeLayout)views[13];
      this.toolbar = (ToolbarBinding)views[2];
      this.setContainedBinding(this.toolbar);
      this.usedCardView = (LinearLayout)views[9];
      this.setRootTag(view);
      synchronized(this) {
         // Bit 16 is in every mask tested in executeBindings(), so the first pass applies every
         // binding.
         this.dirtyFlags = 16L;
      }

      // The toolbar is fully invalidated too, so all of its bindings apply when executeBindingsOn
      // runs at the end of the first pass.
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public static ActivityQrCodeDetailBinding bind(View view, DataBindingComponent component) {
      // Any other tag, null included, means a different layout, and a RuntimeException naming the
      // tag is thrown.
      if(!"layout/activity_qr_code_detail_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityQrCodeDetailBinding(component, view);
      }
   }

   /**
    * Field id 0 (the whole object) sets bit 4, and id 63 sets bit 8; both lie in mask 28, so
    * either one redraws the content visibility. Any other id returns false and requests nothing.
    */
   private boolean onChangeDetail(int fieldId) {
      boolean changed = true;
      if(fieldId != 0) {
         if(fieldId == 63) {
            synchronized(this) {
               this.dirtyFlags = 8L | this.dirtyFlags;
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

   /**
    * A whole-object change of the navigation model sets bit 1, which mask 17 uses to reapply the
    * toolbar listener.
    */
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
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.toolbar.hasPendingBindings();
   }

   @Override
   protected final void executeBindings() {
      int visibility = 0;
      long flags;
      // Take and clear the bits under the lock; a setter running during the pass sets new bits and
      // requests another pass, so nothing is lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      NavigationViewModel viewModel = this.viewModel;
      QrCodeViewModel detail = this.detail;
      // 0x1c: the detail model, its visibility property or a full rebind changed
      if((28L & flags) != 0L) {
         boolean contentVisible;
         // A null detail counts as not enabled, so the content is hidden.
         if(detail != null) {
            contentVisible = detail.enabled;
         } else {
            contentVisible = false;
         }

         if((28L & flags) != 0L) {
            if(contentVisible) {
               flags |= 64L;
            } else {
               flags |= 32L;
            }
         }

         // 0 is View.VISIBLE and 8 is View.GONE. For example, setDetail with enabled false leaves
         // flags 4; 28 & 4 = 4, so the layout becomes GONE.
         if(!contentVisible) {
            visibility = 8;
         }
      }

      if((28L & flags) != 0L) {
         this.contentLayout.setVisibility(visibility);
      }

      // 17 = 1 | 16: the listener is reapplied after setViewModel or a full invalidate, not after
      // detail changes.
      if((17L & flags) != 0L) {
         this.toolbar.setListener(viewModel);
      }

      this.executeBindingsOn(this.toolbar);
   }

   public final void setDetail(QrCodeViewModel detail) {
      // Slot 2 now listens to the new object, so its later notifications reach onChangeDetail.
      this.updateRegistration(2, detail);
      this.detail = detail;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      // Id 93 is the same id that setVariable routes to this setter.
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
         return this.onChangeDetail(fieldId);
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
         dirtyFlags = 16L;
      }
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 93:
            setDetail((QrCodeViewModel) variable);
            return true;
         case 56:
            setViewModel((NavigationViewModel) variable);
            return true;
      }
      return false;
   }
}
