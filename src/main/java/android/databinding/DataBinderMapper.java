/*
 * Maps a layout to the binding object that wires its views, in both directions. getDataBinder
 * takes a view and the layout id it came from, and a switch hands the view and the
 * DataBindingComponent to that layout's binding class. One layout instead picks between two
 * binding classes by the view's tag. getLayoutId goes the other way, from a tag string to a layout
 * id, so code holding only a tag can find which case applies. The class keeps no state, and the
 * array-of-views and id-to-name lookups answer null for every input.
 */
package android.databinding;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.*;

// What the data binding compiler generates for this app: layout id -> binding class.
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * Nothing to set up: every method reads only its arguments, so any instance gives the same
     * answers.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns null, not an exception, when layoutId has no case; only the fragment_check_in_popup
     * case can throw.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Each case pairs one layout id with one binding class and passes the view and
        // bindingComponent on unchanged. A layout added here needs a matching tag case in
        // getLayoutId, or tag lookups for it fall to 0.
        switch(layoutId) {
            case R.layout.activity_credit_card:
                return ActivityCreditCardBinding.bind(view, bindingComponent);
            case R.layout.activity_faq:
                return FaqBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_confirm:
                return GoodsConfirmBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_list:
                return ActivityGoodsListBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_sales_schedule:
                return ActivityGoodsSalesScheduleBinding.bind(view, bindingComponent);
            case R.layout.activity_information:
                return ActivityInformationBinding.bind(view, bindingComponent);
            case R.layout.activity_manual:
                return ActivityManualBinding.bind(view, bindingComponent);
            case R.layout.activity_manual_detail:
                return ActivityManualDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_notification_switch:
                return ActivityNotificationSwitchBinding.bind(view, bindingComponent);
            case R.layout.activity_privacy_policy:
                return ActivityPrivacyPolicyBinding.bind(view, bindingComponent);
            case R.layout.activity_qr_code_detail:
                return ActivityQrCodeDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_qr_code_edit:
                return ActivityQrCodeEditBinding.bind(view, bindingComponent);
            case R.layout.activity_smart_ar:
                return ActivitySmartArBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_term_of_service:
                return ActivityTermOfServiceBinding.bind(view, bindingComponent);
            case R.layout.activity_top:
                return ActivityTopBinding.bind(view, bindingComponent);
            case R.layout.activity_walkthrough:
                return ActivityWalkthroughBinding.bind(view, bindingComponent);
            // This layout has two binding classes, so the id alone is not enough and the view's
            // tag decides. The braces keep the local tag scoped to this case.
            case R.layout.fragment_check_in_popup: {
                // getTag may give null or a non-String object; both fail the two tests below and
                // reach the throw.
                final Object tag = view.getTag();
                // The exact match is tested first: "layout/fragment_check_in_popup_0" gives
                // CheckinPopupBinding, so the variant test below only sees other tags.
                if ("layout/fragment_check_in_popup_0".equals(tag)) {
                    return new CheckinPopupBinding(bindingComponent, view);
                }
                // Any tag starting with "layout-" and ending with "/fragment_check_in_popup_0"
                // selects CheckinPopupSecondBinding; for example
                // "layout-land/fragment_check_in_popup_0" passes both tests. The instanceof check
                // comes first so the casts cannot fail.
                if (tag instanceof String && ((String) tag).startsWith("layout-") && ((String) tag).endsWith("/fragment_check_in_popup_0")) {
                    return new CheckinPopupSecondBinding(bindingComponent, view);
                }
                // A missing, foreign or misspelled tag ends here rather than returning null, and
                // the message shows what was received, "null" when the tag was absent.
                throw new IllegalArgumentException("The tag for fragment_check_in_popup is invalid. Received: " + tag);
            }
            case R.layout.fragment_check_in_top:
                return CheckInTopBinding.bind(view, bindingComponent);
            case R.layout.fragment_credit_card_description:
                return CreditCardDescriptionBinding.bind(view, bindingComponent);
            case R.layout.fragment_drawer:
                return DrawerBinding.bind(view, bindingComponent);
            case R.layout.fragment_goods_image:
                return GoodsImageBinding.bind(view, bindingComponent);
            case R.layout.fragment_goods_image_dialog:
                return GoodsImageDialogBinding.bind(view, bindingComponent);
            case R.layout.fragment_goods_list:
                return GoodsListBinding.bind(view, bindingComponent);
            case R.layout.fragment_not_check_in_top:
                return FragmentNotCheckInTopBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_code_detail_pager:
                return FragmentQrCodeDetailPagerBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_code_modal_dialog:
                return FragmentQrCodeModalDialogBinding.bind(view, bindingComponent);
            case R.layout.fragment_qr_create_confirm:
                return FragmentQrCreateConfirmBinding.bind(view, bindingComponent);
            case R.layout.fragment_walkthrough:
                return FragmentWalkthroughBinding.bind(view, bindingComponent);
            case R.layout.item_category_goods:
                return ItemCategoryGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_concert:
                return ItemConcertBinding.bind(view, bindingComponent);
            case R.layout.item_drawer:
                return ItemDrawerBinding.bind(view, bindingComponent);
            case R.layout.item_faq:
                return ItemFaqBinding.bind(view, bindingComponent);
            case R.layout.item_faq_category:
                return FaqCategoryItemBinding.bind(view, bindingComponent);
            case R.layout.item_goods_list:
                return GoodsListItemBinding.bind(view, bindingComponent);
            case R.layout.item_goods_quantity:
                return GoodsQuantityItemBinding.bind(view, bindingComponent);
            case R.layout.item_information:
                return InformationItemBinding.bind(view, bindingComponent);
            case R.layout.item_manual:
                return ManualItemBinding.bind(view, bindingComponent);
            case R.layout.item_manual_category:
                return ManualCategoryItemBinding.bind(view, bindingComponent);
            case R.layout.item_notice_list:
                return NoticeListItemBinding.bind(view, bindingComponent);
            case R.layout.item_schedule:
                return ScheduleItemBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.top_toolbar:
                return TopToolbarBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched; a null here is the only sign that the id is unknown.
        return null;
    }

    /**
     * Always null, whatever views and layoutId are given, so a caller passing several views never
     * gets a binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No binding layout has a <merge> root.
        return null;
    }

    /**
     * Turns a tag string into its layout id by exact string match, with 0 for a null or unknown
     * tag.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException; here null
        // simply means no layout.
        if (tag == null) {
            return 0;
        }
        // Each tag is the layout name framed by "layout/" and "_0": "layout/item_faq_0" gives
        // item_faq's layout id. Matching is exact and case-sensitive, so "layout/item_faq_1" falls
        // through to 0.
        switch(tag) {
            case "layout/activity_credit_card_0":
                return R.layout.activity_credit_card;
            case "layout/activity_faq_0":
                return R.layout.activity_faq;
            case "layout/activity_goods_confirm_0":
                return R.layout.activity_goods_confirm;
            case "layout/activity_goods_list_0":
                return R.layout.activity_goods_list;
            case "layout/activity_goods_sales_schedule_0":
                return R.layout.activity_goods_sales_schedule;
            case "layout/activity_information_0":
                return R.layout.activity_information;
            case "layout/activity_manual_0":
                return R.layout.activity_manual;
            case "layout/activity_manual_detail_0":
                return R.layout.activity_manual_detail;
            case "layout/activity_notification_switch_0":
                return R.layout.activity_notification_switch;
            case "layout/activity_privacy_policy_0":
                return R.layout.activity_privacy_policy;
            case "layout/activity_qr_code_detail_0":
                return R.layout.activity_qr_code_detail;
            case "layout/activity_qr_code_edit_0":
                return R.layout.activity_qr_code_edit;
            case "layout/activity_smart_ar_0":
                return R.layout.activity_smart_ar;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_term_of_service_0":
                return R.layout.activity_term_of_service;
            case "layout/activity_top_0":
                return R.layout.activity_top;
            case "layout/activity_walkthrough_0":
                return R.layout.activity_walkthrough;
            // Only the plain form of this tag is listed; the "layout-" variant that getDataBinder
            // accepts for the same layout gives 0 here.
            case "layout/fragment_check_in_popup_0":
                return R.layout.fragment_check_in_popup;
            case "layout/fragment_check_in_top_0":
                return R.layout.fragment_check_in_top;
            case "layout/fragment_credit_card_description_0":
                return R.layout.fragment_credit_card_description;
            case "layout/fragment_drawer_0":
                return R.layout.fragment_drawer;
            case "layout/fragment_goods_image_0":
                return R.layout.fragment_goods_image;
            case "layout/fragment_goods_image_dialog_0":
                return R.layout.fragment_goods_image_dialog;
            case "layout/fragment_goods_list_0":
                return R.layout.fragment_goods_list;
            case "layout/fragment_not_check_in_top_0":
                return R.layout.fragment_not_check_in_top;
            case "layout/fragment_qr_code_detail_pager_0":
                return R.layout.fragment_qr_code_detail_pager;
            case "layout/fragment_qr_code_modal_dialog_0":
                return R.layout.fragment_qr_code_modal_dialog;
            case "layout/fragment_qr_create_confirm_0":
                return R.layout.fragment_qr_create_confirm;
            case "layout/fragment_walkthrough_0":
                return R.layout.fragment_walkthrough;
            case "layout/item_category_goods_0":
                return R.layout.item_category_goods;
            case "layout/item_concert_0":
                return R.layout.item_concert;
            case "layout/item_drawer_0":
                return R.layout.item_drawer;
            case "layout/item_faq_0":
                return R.layout.item_faq;
            case "layout/item_faq_category_0":
                return R.layout.item_faq_category;
            case "layout/item_goods_list_0":
                return R.layout.item_goods_list;
            case "layout/item_goods_quantity_0":
                return R.layout.item_goods_quantity;
            case "layout/item_information_0":
                return R.layout.item_information;
            case "layout/item_manual_0":
                return R.layout.item_manual;
            case "layout/item_manual_category_0":
                return R.layout.item_manual_category;
            case "layout/item_notice_list_0":
                return R.layout.item_notice_list;
            case "layout/item_schedule_0":
                return R.layout.item_schedule;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/top_toolbar_0":
                return R.layout.top_toolbar;
        }
        // 0 is the no-match answer, the same as for a null tag above.
        return 0;
    }

    /**
     * Gives null for every id, valid or not, so callers get no name to show.
     */
    String convertBrIdToString(int id) {
        // Property ids are used as bare numbers in the bindings; no BR names are kept.
        return null;
    }
}
