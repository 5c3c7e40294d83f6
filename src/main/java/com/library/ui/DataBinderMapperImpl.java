/*
 * Maps this module's layout resources to their data-binding classes, so the androidx data binding
 * runtime can build a binding object for an inflated view. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 54. getDataBinder switches on that number, checks the
 * root view's tag string and constructs the matching binding implementation. getLayoutId runs the
 * reverse path, from tag string to R.layout id, through a HashMap that is built on first use.
 * convertBrIdToString names the four known binding variable ids, and collectDependencies returns
 * three other mappers that handle layouts outside this table. All tables are filled in static
 * initializers and only read afterwards, so the methods share no mutable state and need no call
 * order.
 */
package com.library.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.ui.databinding.ActivityAfterSaleListItemBindingImpl;
import com.library.ui.databinding.ActivityCustomsInformationDataBindingImpl;
import com.library.ui.databinding.ActivityDetailsBannerBindingImpl;
import com.library.ui.databinding.ActivityDetailsSkuItemBindingImpl;
import com.library.ui.databinding.ActivityForgetPwdBindingImpl;
import com.library.ui.databinding.ActivityGoodsDetailsDataBindingImpl;
import com.library.ui.databinding.ActivityGoodsListDataBindingImpl;
import com.library.ui.databinding.ActivityH5WebBindingImpl;
import com.library.ui.databinding.ActivityH5WebHasTitleBindingImpl;
import com.library.ui.databinding.ActivityLogisticsDetailBindingImpl;
import com.library.ui.databinding.ActivityLogisticsListBindingImpl;
import com.library.ui.databinding.ActivityOrderConfirmBindingImpl;
import com.library.ui.databinding.ActivityOrderConfirmChildBindingImpl;
import com.library.ui.databinding.ActivityOrderDetailsBindingImpl;
import com.library.ui.databinding.ActivityOrderListBindingImpl;
import com.library.ui.databinding.ActivityPayOrderDataBindingImpl;
import com.library.ui.databinding.ActivityPayOrderItemBindingImpl;
import com.library.ui.databinding.ActivityPayOrderSuccessDataBindingImpl;
import com.library.ui.databinding.ActivityReturnFlowBindingImpl;
import com.library.ui.databinding.ActivitySearchDataBindingImpl;
import com.library.ui.databinding.ActivitySearchListItemBindingImpl;
import com.library.ui.databinding.ActivityTestBindingImpl;
import com.library.ui.databinding.AfterSaleListDataBindingImpl;
import com.library.ui.databinding.ApplyAfterSaleTypeDataBindingImpl;
import com.library.ui.databinding.CouponDialogLayoutBindingImpl;
import com.library.ui.databinding.CouponItemTextBindingImpl;
import com.library.ui.databinding.CouponListItemBindingImpl;
import com.library.ui.databinding.CustomNetworkErrorViewBindingImpl;
import com.library.ui.databinding.FragmentOrderBindingImpl;
import com.library.ui.databinding.FragmentOrderItemBindingImpl;
import com.library.ui.databinding.FragmentOrderItemBottomBindingImpl;
import com.library.ui.databinding.FragmentOrderItemLineBindingImpl;
import com.library.ui.databinding.FragmentOrderItemRemarkBindingImpl;
import com.library.ui.databinding.FragmentOrderItemSplitTipBindingImpl;
import com.library.ui.databinding.FragmentOrderItemTitleBindingImpl;
import com.library.ui.databinding.GoodsDetailsStairPriceLayoutBindingImpl;
import com.library.ui.databinding.ItemLogisticsDetailsDataBindingImpl;
import com.library.ui.databinding.ItemLogisticsListDataBindingImpl;
import com.library.ui.databinding.ItemLogisticsListPicDataBindingImpl;
import com.library.ui.databinding.ItemPlatformAssureBindingImpl;
import com.library.ui.databinding.LayoutAddressBindingImpl;
import com.library.ui.databinding.LayoutCommonButtonBindingImpl;
import com.library.ui.databinding.LayoutConfirmOrderAddressBindingImpl;
import com.library.ui.databinding.LayoutConfirmOrderCensusBindingImpl;
import com.library.ui.databinding.LayoutOrderGoodsPriceBindingImpl;
import com.library.ui.databinding.LayoutPrivacyBindingImpl;
import com.library.ui.databinding.LayoutTitleSearchBarBindingImpl;
import com.library.ui.databinding.LoginDataBindingImpl;
import com.library.ui.databinding.LoginOneClickDataBindingImpl;
import com.library.ui.databinding.LoginOneClickOperationDataBindingImpl;
import com.library.ui.databinding.PopPlatformAssureBindingImpl;
import com.library.ui.databinding.RegisterDataBindingImpl;
import com.library.ui.databinding.RegisterSettingPwdDataBindingImpl;
import com.library.ui.databinding.ShareLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers identically. Lookups go through the static
 * tables declared below. A layout is served here only if it appears in all three places:
 * INTERNAL_LAYOUT_ID_LOOKUP, a getDataBinder case and InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 54 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". Adding a layout means adding a new number here, a put in the static block, a case in
   * the switch and a tag entry in InnerLayoutIdLookup; leaving out any one breaks that layout.
   */
  private static final int LAYOUT_ACTIVITYAFTERSALELIST = 1;

  private static final int LAYOUT_ACTIVITYAFTERSALELISTITEM = 2;

  private static final int LAYOUT_ACTIVITYAPPLYAFTERSALETYPE = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMSINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYDETAILSBANNER = 6;

  private static final int LAYOUT_ACTIVITYDETAILSSKUITEM = 7;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 8;

  private static final int LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM = 9;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 10;

  private static final int LAYOUT_ACTIVITYH5WEB = 11;

  private static final int LAYOUT_ACTIVITYH5WEBHASTITLE = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILS = 14;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAILSITEM = 15;

  private static final int LAYOUT_ACTIVITYLOGISTICSLIST = 16;

  private static final int LAYOUT_ACTIVITYLOGISTICSLISTITEM = 17;

  /**
   * Pairs with the resource activity_logistics_list_item_pictrue. The resource name, the tag
   * literal and the lookup key must all spell it the same way, because every table matches by
   * exact name.
   */
  private static final int LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE = 18;

  private static final int LAYOUT_ACTIVITYONECLICKLOGIN = 19;

  private static final int LAYOUT_ACTIVITYONECLICKLOGINOPERATION = 20;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 21;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMCHILD = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYPAYORDER = 25;

  private static final int LAYOUT_ACTIVITYPAYORDERITEM = 26;

  private static final int LAYOUT_ACTIVITYPAYORDERSUCCESS = 27;

  private static final int LAYOUT_ACTIVITYREGISTER = 28;

  private static final int LAYOUT_ACTIVITYREGISTERSETTINGPWD = 29;

  private static final int LAYOUT_ACTIVITYRETURNFLOW = 30;

  private static final int LAYOUT_ACTIVITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSEARCHLISTITEM = 32;

  private static final int LAYOUT_ACTIVITYTEST = 33;

  private static final int LAYOUT_COUPONDIALOGLAYOUT = 34;

  private static final int LAYOUT_COUPONITEMTEXT = 35;

  private static final int LAYOUT_COUPONLISTITEM = 36;

  private static final int LAYOUT_CUSTOMNETWORKERRORVIEW = 37;

  private static final int LAYOUT_FRAGMENTORDERITEM = 38;

  private static final int LAYOUT_FRAGMENTORDERITEMBOTTOM = 39;

  private static final int LAYOUT_FRAGMENTORDERITEMLINE = 40;

  private static final int LAYOUT_FRAGMENTORDERITEMREMARK = 41;

  private static final int LAYOUT_FRAGMENTORDERITEMSPLITTIP = 42;

  private static final int LAYOUT_FRAGMENTORDERITEMTITLE = 43;

  private static final int LAYOUT_FRAGMENTORDERPAGER = 44;

  private static final int LAYOUT_LAYOUTADDRESS = 45;

  private static final int LAYOUT_LAYOUTCOMMONBUTTON = 46;

  private static final int LAYOUT_LAYOUTCONFIRMORDERADDRESS = 47;

  private static final int LAYOUT_LAYOUTCONFIRMORDERCENSUS = 48;

  private static final int LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE = 49;

  private static final int LAYOUT_LAYOUTORDERGOODSPRICE = 50;

  private static final int LAYOUT_LAYOUTPRIVACY = 51;

  private static final int LAYOUT_LAYOUTTITLESEARCHBAR = 52;

  private static final int LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM = 53;

  /**
   * 54 is the highest local number, and it matches the initial capacity passed to both lookup
   * tables.
   */
  private static final int LAYOUT_SHARELAYOUT = 54;

  /**
   * Keyed by R.layout resource id, valued by the local number above. The 54 is an initial
   * capacity, not a limit: a further put still works and simply grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // The order of these puts has no effect on lookups, because SparseIntArray keeps its keys
    // sorted and finds them by binary search. Putting the same resource id twice would silently
    // overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_list, LAYOUT_ACTIVITYAFTERSALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_list_item, LAYOUT_ACTIVITYAFTERSALELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_after_sale_type, LAYOUT_ACTIVITYAPPLYAFTERSALETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customs_information, LAYOUT_ACTIVITYCUSTOMSINFORMATION);
    // A layout's binding class does not always follow the layout name. The switch below builds
    // activity_details as ActivityGoodsDetailsDataBindingImpl, so when renaming, search by layout
    // name rather than by class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_banner, LAYOUT_ACTIVITYDETAILSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_sku_item, LAYOUT_ACTIVITYDETAILSSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    // This layout and pop_goods_details_platform_assure_item have similar names but map to
    // different classes: ItemPlatformAssureBindingImpl and PopPlatformAssureBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details_platform_assure_item, LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web, LAYOUT_ACTIVITYH5WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_web_has_title, LAYOUT_ACTIVITYH5WEBHASTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_details, LAYOUT_ACTIVITYLOGISTICSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_details_item, LAYOUT_ACTIVITYLOGISTICSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list, LAYOUT_ACTIVITYLOGISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list_item, LAYOUT_ACTIVITYLOGISTICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_list_item_pictrue, LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login, LAYOUT_ACTIVITYONECLICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_login_operation, LAYOUT_ACTIVITYONECLICKLOGINOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm_child, LAYOUT_ACTIVITYORDERCONFIRMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order, LAYOUT_ACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_item, LAYOUT_ACTIVITYPAYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order_success, LAYOUT_ACTIVITYPAYORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_setting_pwd, LAYOUT_ACTIVITYREGISTERSETTINGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_flow, LAYOUT_ACTIVITYRETURNFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list_item, LAYOUT_ACTIVITYSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_dialog_layout, LAYOUT_COUPONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item_text, LAYOUT_COUPONITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_item, LAYOUT_COUPONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_network_error_view, LAYOUT_CUSTOMNETWORKERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item, LAYOUT_FRAGMENTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_bottom, LAYOUT_FRAGMENTORDERITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_line, LAYOUT_FRAGMENTORDERITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_remark, LAYOUT_FRAGMENTORDERITEMREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_split_tip, LAYOUT_FRAGMENTORDERITEMSPLITTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_item_title, LAYOUT_FRAGMENTORDERITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pager, LAYOUT_FRAGMENTORDERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address, LAYOUT_LAYOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_button, LAYOUT_LAYOUTCOMMONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_address, LAYOUT_LAYOUTCONFIRMORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_confirm_order_census, LAYOUT_LAYOUTCONFIRMORDERCENSUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goods_details_stair_price, LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_goods_price, LAYOUT_LAYOUTORDERGOODSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy, LAYOUT_LAYOUTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_search_bar, LAYOUT_LAYOUTTITLESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_goods_details_platform_assure_item, LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM);
    // Last of the 54 puts. Each local number from 1 to 54 appears exactly once, so every value
    // this table can return has a matching case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view, in three steps. The resource id
   * becomes a local number, the local number picks a case, and the root view's tag must equal the
   * one string that case accepts before the binding constructor runs. Example:
   * R.layout.activity_test gives 33, which selects case LAYOUT_ACTIVITYTEST; a tag of
   * layout/activity_test_0 then returns a new ActivityTestBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, SparseIntArray's default. This includes layouts
    // belonging to the mappers listed in collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the local number is 0, the whole block is skipped and the method returns null without
    // touching the view. A foreign layout whose root has no tag therefore never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 54. At this point view
      // must be non-null, or the getTag call fails with NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to its accepted string. That
      // case is reported with a plain RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, construct the binding on a match,
      // otherwise throw. No case falls through, since each branch either returns or throws. The
      // switch can end without either only for a number outside 1 to 54, which the lookup never
      // produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFTERSALELIST: {
          // The literal comes first in equals, so a tag of any type is compared without a cast. A
          // non-String tag, or the tag of another layout, is simply unequal and reaches the throw
          // below. Only the variant ending in _0 is accepted for each layout.
          if ("layout/activity_after_sale_list_0".equals(tag)) {
            // The naming styles are mixed: activity_after_sale_list is built by
            // AfterSaleListDataBindingImpl, while its item layout below uses
            // ActivityAfterSaleListItemBindingImpl.
            return new AfterSaleListDataBindingImpl(component, view);
          }
          // The message includes the received tag. This shows at once when a view was inflated
          // from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_after_sale_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALELISTITEM: {
          if ("layout/activity_after_sale_list_item_0".equals(tag)) {
            return new ActivityAfterSaleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYAFTERSALETYPE: {
          if ("layout/activity_apply_after_sale_type_0".equals(tag)) {
            return new ApplyAfterSaleTypeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_after_sale_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSINFORMATION: {
          if ("layout/activity_customs_information_0".equals(tag)) {
            return new ActivityCustomsInformationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customs_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityGoodsDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSBANNER: {
          if ("layout/activity_details_banner_0".equals(tag)) {
            return new ActivityDetailsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSSKUITEM: {
          if ("layout/activity_details_sku_item_0".equals(tag)) {
            return new ActivityDetailsSkuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_sku_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILSPLATFORMASSUREITEM: {
          if ("layout/activity_goods_details_platform_assure_item_0".equals(tag)) {
            // Built by ItemPlatformAssureBindingImpl, not by a class named after
            // activity_goods_details_platform_assure_item.
            return new ItemPlatformAssureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details_platform_assure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEB: {
          if ("layout/activity_h5_web_0".equals(tag)) {
            return new ActivityH5WebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEBHASTITLE: {
          if ("layout/activity_h5_web_has_title_0".equals(tag)) {
            return new ActivityH5WebHasTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_web_has_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // activity_login is built by LoginDataBindingImpl. The two one-click login layouts
            // further down use LoginOneClickDataBindingImpl and
            // LoginOneClickOperationDataBindingImpl.
            return new LoginDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSDETAILS: {
          if ("layout/activity_logistics_details_0".equals(tag)) {
            return new ActivityLogisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSDETAILSITEM: {
          if ("layout/activity_logistics_details_item_0".equals(tag)) {
            // The logistics item layouts are built by Item... classes, while their screen layouts
            // use Activity... classes.
            return new ItemLogisticsDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSLIST: {
          if ("layout/activity_logistics_list_0".equals(tag)) {
            return new ActivityLogisticsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSLISTITEM: {
          if ("layout/activity_logistics_list_item_0".equals(tag)) {
            return new ItemLogisticsListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSLISTITEMPICTRUE: {
          if ("layout/activity_logistics_list_item_pictrue_0".equals(tag)) {
            // activity_logistics_list_item_pictrue is built by
            // ItemLogisticsListPicDataBindingImpl. Its tag literal here must equal its key in
            // InnerLayoutIdLookup character for character.
            return new ItemLogisticsListPicDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_list_item_pictrue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONECLICKLOGIN: {
          if ("layout/activity_one_click_login_0".equals(tag)) {
            return new LoginOneClickDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_click_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONECLICKLOGINOPERATION: {
          if ("layout/activity_one_click_login_operation_0".equals(tag)) {
            return new LoginOneClickOperationDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_click_login_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRMCHILD: {
          if ("layout/activity_order_confirm_child_0".equals(tag)) {
            return new ActivityOrderConfirmChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYORDER: {
          if ("layout/activity_pay_order_0".equals(tag)) {
            return new ActivityPayOrderDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYORDERITEM: {
          if ("layout/activity_pay_order_item_0".equals(tag)) {
            return new ActivityPayOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYORDERSUCCESS: {
          if ("layout/activity_pay_order_success_0".equals(tag)) {
            return new ActivityPayOrderSuccessDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSETTINGPWD: {
          if ("layout/activity_register_setting_pwd_0".equals(tag)) {
            return new RegisterSettingPwdDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_setting_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNFLOW: {
          if ("layout/activity_return_flow_0".equals(tag)) {
            return new ActivityReturnFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLISTITEM: {
          if ("layout/activity_search_list_item_0".equals(tag)) {
            return new ActivitySearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDIALOGLAYOUT: {
          if ("layout/coupon_dialog_layout_0".equals(tag)) {
            return new CouponDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONITEMTEXT: {
          if ("layout/coupon_item_text_0".equals(tag)) {
            return new CouponItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONLISTITEM: {
          if ("layout/coupon_list_item_0".equals(tag)) {
            return new CouponListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNETWORKERRORVIEW: {
          if ("layout/custom_network_error_view_0".equals(tag)) {
            return new CustomNetworkErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_network_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEM: {
          if ("layout/fragment_order_item_0".equals(tag)) {
            return new FragmentOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMBOTTOM: {
          if ("layout/fragment_order_item_bottom_0".equals(tag)) {
            return new FragmentOrderItemBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMLINE: {
          if ("layout/fragment_order_item_line_0".equals(tag)) {
            return new FragmentOrderItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMREMARK: {
          if ("layout/fragment_order_item_remark_0".equals(tag)) {
            return new FragmentOrderItemRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMSPLITTIP: {
          if ("layout/fragment_order_item_split_tip_0".equals(tag)) {
            return new FragmentOrderItemSplitTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_split_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERITEMTITLE: {
          if ("layout/fragment_order_item_title_0".equals(tag)) {
            return new FragmentOrderItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPAGER: {
          if ("layout/fragment_order_pager_0".equals(tag)) {
            // fragment_order_pager is built as FragmentOrderBindingImpl. This name matches neither
            // the layout nor the fragment_order_item family above it.
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESS: {
          if ("layout/layout_address_0".equals(tag)) {
            return new LayoutAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONBUTTON: {
          if ("layout/layout_common_button_0".equals(tag)) {
            return new LayoutCommonButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERADDRESS: {
          if ("layout/layout_confirm_order_address_0".equals(tag)) {
            return new LayoutConfirmOrderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMORDERCENSUS: {
          if ("layout/layout_confirm_order_census_0".equals(tag)) {
            return new LayoutConfirmOrderCensusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_order_census is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOODSDETAILSSTAIRPRICE: {
          if ("layout/layout_goods_details_stair_price_0".equals(tag)) {
            // layout_goods_details_stair_price is built by
            // GoodsDetailsStairPriceLayoutBindingImpl, whose name puts the layout's words in a
            // different order.
            return new GoodsDetailsStairPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_goods_details_stair_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERGOODSPRICE: {
          if ("layout/layout_order_goods_price_0".equals(tag)) {
            return new LayoutOrderGoodsPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_goods_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACY: {
          if ("layout/layout_privacy_0".equals(tag)) {
            return new LayoutPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLESEARCHBAR: {
          if ("layout/layout_title_search_bar_0".equals(tag)) {
            return new LayoutTitleSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGOODSDETAILSPLATFORMASSUREITEM: {
          if ("layout/pop_goods_details_platform_assure_item_0".equals(tag)) {
            // The pop_ layout maps to PopPlatformAssureBindingImpl. It is a separate binding from
            // the item layout of case 9, even though both share the platform_assure wording.
            return new PopPlatformAssureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_goods_details_platform_assure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYOUT: {
          if ("layout/share_layout_0".equals(tag)) {
            return new ShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the resource id is not one of these 54
    // layouts. A null result here tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for layouts whose inflated result is an array of root views. It checks its input the
   * same way as the single-view method, but it has no case that constructs a binding. For every
   * input it either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup is made. This guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for any resource id outside these 54 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A missing tag on a known layout throws, just as in
      // the single-view method; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every unknown layout, and every known layout whose first view has a tag, ends here with
    // null.
    return null;
  }

  /**
   * Reverse of the tag table: turns a root tag string into its layout resource id. For example,
   * layout/share_layout_0 gives R.layout.share_layout. A null or unrecognised tag gives 0, the
   * same no-match value used by the layout lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 54-entry HashMap is
    // built only when a tag is first resolved. Java class initialization runs that block once,
    // even when several threads reach it together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer. Unboxing a missing key's null directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id back to its name through InnerBrLookup, which is loaded on the
   * first call. Ids other than 0 to 3 return null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers that handle layouts not listed in this class. The list order is the order
   * in which the three mappers are added below, and each call builds new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of mappers added; the list grows if more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by the mappers from the
    // com.chad.library and com.library.common packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its table is built only when convertBrIdToString first runs. Java initializes a
   * class on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * Four entries with ids 0 to 3; the initial capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These puts are not in id order. SparseArray sorts its keys itself, so the order here has
      // no effect on lookups.
      sKeys.put(1, "BindingItemData");
      // Id 0 is named _all, the data binding runtime's id for a change that affects every
      // property.
      sKeys.put(0, "_all");
      sKeys.put(2, "itemBean");
      sKeys.put(3, "itemDataBind");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is built on first
   * use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 54 is rounded up to a 64-bucket table with a resize threshold of
     * 48, using the default load factor of 0.75. Filling all 54 entries therefore causes one
     * resize, which affects only speed, not results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key here must equal the literal checked in the matching getDataBinder case. Otherwise
      // a tag could resolve to a layout id whose binding then rejects that same tag.
      sKeys.put("layout/activity_after_sale_list_0", com.library.ui.R.layout.activity_after_sale_list);
      sKeys.put("layout/activity_after_sale_list_item_0", com.library.ui.R.layout.activity_after_sale_list_item);
      sKeys.put("layout/activity_apply_after_sale_type_0", com.library.ui.R.layout.activity_apply_after_sale_type);
      sKeys.put("layout/activity_customs_information_0", com.library.ui.R.layout.activity_customs_information);
      sKeys.put("layout/activity_details_0", com.library.ui.R.layout.activity_details);
      sKeys.put("layout/activity_details_banner_0", com.library.ui.R.layout.activity_details_banner);
      sKeys.put("layout/activity_details_sku_item_0", com.library.ui.R.layout.activity_details_sku_item);
      sKeys.put("layout/activity_forget_pwd_0", com.library.ui.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_goods_details_platform_assure_item_0", com.library.ui.R.layout.activity_goods_details_platform_assure_item);
      sKeys.put("layout/activity_goods_list_0", com.library.ui.R.layout.activity_goods_list);
      sKeys.put("layout/activity_h5_web_0", com.library.ui.R.layout.activity_h5_web);
      sKeys.put("layout/activity_h5_web_has_title_0", com.library.ui.R.layout.activity_h5_web_has_title);
      sKeys.put("layout/activity_login_0", com.library.ui.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_details_0", com.library.ui.R.layout.activity_logistics_details);
      sKeys.put("layout/activity_logistics_details_item_0", com.library.ui.R.layout.activity_logistics_details_item);
      sKeys.put("layout/activity_logistics_list_0", com.library.ui.R.layout.activity_logistics_list);
      sKeys.put("layout/activity_logistics_list_item_0", com.library.ui.R.layout.activity_logistics_list_item);
      sKeys.put("layout/activity_logistics_list_item_pictrue_0", com.library.ui.R.layout.activity_logistics_list_item_pictrue);
      sKeys.put("layout/activity_one_click_login_0", com.library.ui.R.layout.activity_one_click_login);
      sKeys.put("layout/activity_one_click_login_operation_0", com.library.ui.R.layout.activity_one_click_login_operation);
      sKeys.put("layout/activity_order_confirm_0", com.library.ui.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_confirm_child_0", com.library.ui.R.layout.activity_order_confirm_child);
      sKeys.put("layout/activity_order_details_0", com.library.ui.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_list_0", com.library.ui.R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_order_0", com.library.ui.R.layout.activity_pay_order);
      sKeys.put("layout/activity_pay_order_item_0", com.library.ui.R.layout.activity_pay_order_item);
      sKeys.put("layout/activity_pay_order_success_0", com.library.ui.R.layout.activity_pay_order_success);
      sKeys.put("layout/activity_register_0", com.library.ui.R.layout.activity_register);
      sKeys.put("layout/activity_register_setting_pwd_0", com.library.ui.R.layout.activity_register_setting_pwd);
      sKeys.put("layout/activity_return_flow_0", com.library.ui.R.layout.activity_return_flow);
      sKeys.put("layout/activity_search_0", com.library.ui.R.layout.activity_search);
      sKeys.put("layout/activity_search_list_item_0", com.library.ui.R.layout.activity_search_list_item);
      sKeys.put("layout/activity_test_0", com.library.ui.R.layout.activity_test);
      sKeys.put("layout/coupon_dialog_layout_0", com.library.ui.R.layout.coupon_dialog_layout);
      sKeys.put("layout/coupon_item_text_0", com.library.ui.R.layout.coupon_item_text);
      sKeys.put("layout/coupon_list_item_0", com.library.ui.R.layout.coupon_list_item);
      sKeys.put("layout/custom_network_error_view_0", com.library.ui.R.layout.custom_network_error_view);
      sKeys.put("layout/fragment_order_item_0", com.library.ui.R.layout.fragment_order_item);
      sKeys.put("layout/fragment_order_item_bottom_0", com.library.ui.R.layout.fragment_order_item_bottom);
      sKeys.put("layout/fragment_order_item_line_0", com.library.ui.R.layout.fragment_order_item_line);
      sKeys.put("layout/fragment_order_item_remark_0", com.library.ui.R.layout.fragment_order_item_remark);
      sKeys.put("layout/fragment_order_item_split_tip_0", com.library.ui.R.layout.fragment_order_item_split_tip);
      sKeys.put("layout/fragment_order_item_title_0", com.library.ui.R.layout.fragment_order_item_title);
      sKeys.put("layout/fragment_order_pager_0", com.library.ui.R.layout.fragment_order_pager);
      sKeys.put("layout/layout_address_0", com.library.ui.R.layout.layout_address);
      sKeys.put("layout/layout_common_button_0", com.library.ui.R.layout.layout_common_button);
      sKeys.put("layout/layout_confirm_order_address_0", com.library.ui.R.layout.layout_confirm_order_address);
      sKeys.put("layout/layout_confirm_order_census_0", com.library.ui.R.layout.layout_confirm_order_census);
      sKeys.put("layout/layout_goods_details_stair_price_0", com.library.ui.R.layout.layout_goods_details_stair_price);
      sKeys.put("layout/layout_order_goods_price_0", com.library.ui.R.layout.layout_order_goods_price);
      sKeys.put("layout/layout_privacy_0", com.library.ui.R.layout.layout_privacy);
      sKeys.put("layout/layout_title_search_bar_0", com.library.ui.R.layout.layout_title_search_bar);
      sKeys.put("layout/pop_goods_details_platform_assure_item_0", com.library.ui.R.layout.pop_goods_details_platform_assure_item);
      // Last of the 54 entries. Together the keys match the 54 tag literals in getDataBinder, one
      // per layout, each ending in _0.
      sKeys.put("layout/share_layout_0", com.library.ui.R.layout.share_layout);
    }
  }
}
