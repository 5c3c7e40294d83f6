/*
 * Creates data-binding objects for this module's layouts and answers the reverse lookups that the
 * androidx data-binding runtime asks of a mapper. getDataBinder turns an Android layout resource
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag equals the string expected for that layout, and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * turns a binding-variable index into its name. All tables are static, filled once when their
 * class loads, and only read afterwards.
 */
package module.bbmalls.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.me.databinding.AboutUsDataBindingImpl;
import module.bbmalls.me.databinding.AccountSecurityDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAddressEditDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAddressManagerDataBindingImpl;
import module.bbmalls.me.databinding.ActivityAuthCameraBindingImpl;
import module.bbmalls.me.databinding.ActivityBankListBindingImpl;
import module.bbmalls.me.databinding.ActivityBankListItemBindingImpl;
import module.bbmalls.me.databinding.ActivityFrameBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountDataBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountFeedbackBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountReasonTypeBindingImpl;
import module.bbmalls.me.databinding.ActivityLogoutAccountSuccessBindingImpl;
import module.bbmalls.me.databinding.ActivityNativeWebViewBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceDataBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceItemBindingImpl;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceSuccessBindingImpl;
import module.bbmalls.me.databinding.ActivityRechargeDataBindingImpl;
import module.bbmalls.me.databinding.ActivityWithdrawDataBindingImpl;
import module.bbmalls.me.databinding.BillingDetailsDataBindingImpl;
import module.bbmalls.me.databinding.BillingRealDetailDataBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsDataBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsItemBindingImpl;
import module.bbmalls.me.databinding.FragmentBillingDetailsItemTitleBindingImpl;
import module.bbmalls.me.databinding.FragmentMeDataBindingImpl;
import module.bbmalls.me.databinding.FragmentMyOrderDataBindingImpl;
import module.bbmalls.me.databinding.ItemAddressManagerDataBindingImpl;
import module.bbmalls.me.databinding.ItemSettingDataBindingImpl;
import module.bbmalls.me.databinding.ModifyLoginPwdDataBindingImpl;
import module.bbmalls.me.databinding.ModifyPayDataBindingImpl;
import module.bbmalls.me.databinding.ModifySecurityTypeDataBindingImpl;
import module.bbmalls.me.databinding.MyWalletDataBindingImpl;
import module.bbmalls.me.databinding.SettingActivityDataBindingImpl;
import module.bbmalls.me.databinding.SettingUserNameDataBindingImpl;
import module.bbmalls.me.databinding.UserInfoDataBindingImpl;

/**
 * Instances carry no fields of their own, so every instance answers the same way from the shared
 * static tables below; creating several is harmless.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local indices 1 to 34 act as dense switch keys in place of the large, scattered R.layout
   * values. Zero is deliberately unused: SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads any value above zero as "this layout belongs here". Each value must stay
   * distinct, or two layouts would share one switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 3;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGEITEM = 5;

  private static final int LAYOUT_ACTIVITYAUTHCAMERA = 6;

  private static final int LAYOUT_ACTIVITYBALANCEWITHDRAW = 7;

  private static final int LAYOUT_ACTIVITYBANKLIST = 8;

  private static final int LAYOUT_ACTIVITYBANKLISTITEM = 9;

  private static final int LAYOUT_ACTIVITYBILLINGDETAILS = 10;

  private static final int LAYOUT_ACTIVITYBILLINGREALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFRAME = 12;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS = 13;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE = 15;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS = 16;

  private static final int LAYOUT_ACTIVITYMODIFYLOGINPWD = 17;

  private static final int LAYOUT_ACTIVITYMODIFYPAYPWD = 18;

  private static final int LAYOUT_ACTIVITYMODIFYSECURITYTYPE = 19;

  private static final int LAYOUT_ACTIVITYMYWALLET = 20;

  private static final int LAYOUT_ACTIVITYNATIVEWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCE = 22;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM = 23;

  private static final int LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSETTINGITEM = 26;

  private static final int LAYOUT_ACTIVITYSETTINGUSERNAME = 27;

  private static final int LAYOUT_ACTIVITYUSERINFO = 28;

  private static final int LAYOUT_ACTIVITYWALLETRECHARGE = 29;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILS = 30;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILSITEM = 31;

  private static final int LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE = 32;

  private static final int LAYOUT_FRAGMENTME = 33;

  private static final int LAYOUT_FRAGMENTUSERMYORDERSLAYOUT = 34;

  /**
   * Maps R.layout resource ids to the local indices above. The initial capacity of 34 equals the
   * number of put calls in the static block, so filling it needs no growth. Lookups are a binary
   * search over sorted keys, about six comparisons for 34 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Order of these puts does not matter, because SparseIntArray keeps its keys sorted. Adding a
    // layout takes four matching edits: a constant, a put here, a switch case in getDataBinder,
    // and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage, LAYOUT_ACTIVITYADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage_item, LAYOUT_ACTIVITYADDRESSMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_camera, LAYOUT_ACTIVITYAUTHCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_withdraw, LAYOUT_ACTIVITYBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list_item, LAYOUT_ACTIVITYBANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_details, LAYOUT_ACTIVITYBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_real_detail, LAYOUT_ACTIVITYBILLINGREALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_details, LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_feedback, LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_reason_type, LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_success, LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_login_pwd, LAYOUT_ACTIVITYMODIFYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay_pwd, LAYOUT_ACTIVITYMODIFYPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_security_type, LAYOUT_ACTIVITYMODIFYSECURITYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_web_view, LAYOUT_ACTIVITYNATIVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance, LAYOUT_ACTIVITYOFFLINEREMITTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance_item, LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_remittance_success, LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_item, LAYOUT_ACTIVITYSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_user_name, LAYOUT_ACTIVITYSETTINGUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_recharge, LAYOUT_ACTIVITYWALLETRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details, LAYOUT_FRAGMENTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_item, LAYOUT_FRAGMENTBILLINGDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_details_item_title, LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_my_orders_layout, LAYOUT_FRAGMENTUSERMYORDERSLAYOUT);
  }

  /**
   * Three outcomes are possible. A layout id not in the table returns null. A known layout whose
   * root view has no tag throws RuntimeException. A known layout whose tag differs from the
   * expected string throws IllegalArgumentException; otherwise a new binding wraps the given view
   * and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here and yields 0. For example, a resource id
    // never put in the table reads as 0, fails the check below, and reaches the final return null
    // without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so a missing tag reports the same message whichever layout was
        // requested.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every index the table can produce has a case, and each case
      // either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal keeps the check correct for any tag type. A non-String
          // tag, or the string of a different layout, compares false and falls through to the
          // exception.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutUsDataBindingImpl(component, view);
          }
          // The message includes the tag actually found, so a view inflated from the wrong layout
          // file can be told apart from one with no binding tag at all.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new AccountSecurityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGE: {
          if ("layout/activity_address_manage_0".equals(tag)) {
            // Class names do not follow layout names here. activity_address_manage builds
            // ActivityAddressManagerDataBindingImpl, so this switch is the only place the pairing
            // is recorded.
            return new ActivityAddressManagerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGEITEM: {
          if ("layout/activity_address_manage_item_0".equals(tag)) {
            // The item layout activity_address_manage_item maps to
            // ItemAddressManagerDataBindingImpl, not to a class named after the layout.
            return new ItemAddressManagerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHCAMERA: {
          if ("layout/activity_auth_camera_0".equals(tag)) {
            return new ActivityAuthCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEWITHDRAW: {
          if ("layout/activity_balance_withdraw_0".equals(tag)) {
            // activity_balance_withdraw is paired with ActivityWithdrawDataBindingImpl. Searching
            // for the layout name will not find the class.
            return new ActivityWithdrawDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKLIST: {
          if ("layout/activity_bank_list_0".equals(tag)) {
            return new ActivityBankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKLISTITEM: {
          if ("layout/activity_bank_list_item_0".equals(tag)) {
            return new ActivityBankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGDETAILS: {
          if ("layout/activity_billing_details_0".equals(tag)) {
            return new BillingDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGREALDETAIL: {
          if ("layout/activity_billing_real_detail_0".equals(tag)) {
            return new BillingRealDetailDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_real_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAME: {
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTDETAILS: {
          if ("layout/activity_logout_account_details_0".equals(tag)) {
            // The layout is named logout_account_details, but the binding is
            // ActivityLogoutAccountDataBindingImpl, without "Details".
            return new ActivityLogoutAccountDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTFEEDBACK: {
          if ("layout/activity_logout_account_feedback_0".equals(tag)) {
            return new ActivityLogoutAccountFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTREASONTYPE: {
          if ("layout/activity_logout_account_reason_type_0".equals(tag)) {
            return new ActivityLogoutAccountReasonTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_reason_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS: {
          if ("layout/activity_logout_account_success_0".equals(tag)) {
            return new ActivityLogoutAccountSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYLOGINPWD: {
          if ("layout/activity_modify_login_pwd_0".equals(tag)) {
            return new ModifyLoginPwdDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPAYPWD: {
          if ("layout/activity_modify_pay_pwd_0".equals(tag)) {
            // activity_modify_pay_pwd builds ModifyPayDataBindingImpl. The "pwd" part of the
            // layout name does not appear in the class name.
            return new ModifyPayDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYSECURITYTYPE: {
          if ("layout/activity_modify_security_type_0".equals(tag)) {
            return new ModifySecurityTypeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_security_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new MyWalletDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEWEBVIEW: {
          if ("layout/activity_native_web_view_0".equals(tag)) {
            return new ActivityNativeWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCE: {
          if ("layout/activity_offline_remittance_0".equals(tag)) {
            return new ActivityOfflineRemittanceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCEITEM: {
          if ("layout/activity_offline_remittance_item_0".equals(tag)) {
            return new ActivityOfflineRemittanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEREMITTANCESUCCESS: {
          if ("layout/activity_offline_remittance_success_0".equals(tag)) {
            return new ActivityOfflineRemittanceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_remittance_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // activity_setting builds SettingActivityDataBindingImpl, which puts the word order of
            // the layout name the other way round.
            return new SettingActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGITEM: {
          if ("layout/activity_setting_item_0".equals(tag)) {
            // activity_setting_item builds ItemSettingDataBindingImpl, one more pairing that
            // cannot be derived from the layout name.
            return new ItemSettingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGUSERNAME: {
          if ("layout/activity_setting_user_name_0".equals(tag)) {
            return new SettingUserNameDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECHARGE: {
          if ("layout/activity_wallet_recharge_0".equals(tag)) {
            // activity_wallet_recharge builds ActivityRechargeDataBindingImpl, with the word
            // "wallet" dropped.
            return new ActivityRechargeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILS: {
          if ("layout/fragment_billing_details_0".equals(tag)) {
            return new FragmentBillingDetailsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILSITEM: {
          if ("layout/fragment_billing_details_item_0".equals(tag)) {
            return new FragmentBillingDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAILSITEMTITLE: {
          if ("layout/fragment_billing_details_item_title_0".equals(tag)) {
            return new FragmentBillingDetailsItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_details_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMYORDERSLAYOUT: {
          if ("layout/fragment_user_my_orders_layout_0".equals(tag)) {
            // fragment_user_my_orders_layout builds FragmentMyOrderDataBindingImpl. This is the
            // last of the 34 cases, matching LAYOUT_FRAGMENTUSERMYORDERSLAYOUT = 34.
            return new FragmentMyOrderDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_my_orders_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id mapped to 0, meaning this mapper does not handle the layout.
    // Null means "no binding from this mapper", not an error.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a layout known here, only
   * the first view's tag is checked, and a null tag throws. No case builds a binding from several
   * views, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the other roots are neither read nor checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/fragment_me_0" returns
   * R.layout.fragment_me. A null tag or an unknown string returns 0, the same "not found" value
   * the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Testing before unboxing avoids a
    // NullPointerException and turns "absent" into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored at a binding-variable index, e.g. 8 gives "walletModel". Any
   * index outside 0 to 8 is absent from the SparseArray and yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four mappers from other libraries on each call. The initial capacity of
   * 4 equals the number of adds, so the list never grows. Each entry is a new instance, and
   * nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    result.add(new com.library.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested static class means it is filled only on first access to sKeys,
   * not when the outer class loads. Mappers that never convert ids pay nothing for it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine entries. The keys run contiguously from 0 to 8, so each index
     * equals its array position.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Index 0 holds the reserved name "_all". The other names follow in ascending index order.
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "CompanyBankInfo");
      sKeys.put(3, "addressMangerViewModel");
      sKeys.put(4, "bindingBeanData");
      sKeys.put(5, "itemBean");
      sKeys.put(6, "itemDataBind");
      sKeys.put(7, "settingBean");
      sKeys.put(8, "walletModel");
    }
  }

  /**
   * Maps each expected root-view tag to its layout resource id. Every key must equal, character
   * for character, the literal that getDataBinder compares against. Otherwise getLayoutId and
   * getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 34 is rounded up to a table of 64 buckets. With the default load
     * factor of 0.75, the resize threshold is 48, so the 34 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // The value is the R.layout id itself, not the local 1 to 34 index. A result of getLayoutId
      // can therefore be passed straight back to getDataBinder, where INTERNAL_LAYOUT_ID_LOOKUP
      // translates it again.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/activity_address_manage_0", R.layout.activity_address_manage);
      sKeys.put("layout/activity_address_manage_item_0", R.layout.activity_address_manage_item);
      sKeys.put("layout/activity_auth_camera_0", R.layout.activity_auth_camera);
      sKeys.put("layout/activity_balance_withdraw_0", R.layout.activity_balance_withdraw);
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_bank_list_item_0", R.layout.activity_bank_list_item);
      sKeys.put("layout/activity_billing_details_0", R.layout.activity_billing_details);
      sKeys.put("layout/activity_billing_real_detail_0", R.layout.activity_billing_real_detail);
      sKeys.put("layout/activity_frame_0", R.layout.activity_frame);
      sKeys.put("layout/activity_logout_account_details_0", R.layout.activity_logout_account_details);
      sKeys.put("layout/activity_logout_account_feedback_0", R.layout.activity_logout_account_feedback);
      sKeys.put("layout/activity_logout_account_reason_type_0", R.layout.activity_logout_account_reason_type);
      sKeys.put("layout/activity_logout_account_success_0", R.layout.activity_logout_account_success);
      sKeys.put("layout/activity_modify_login_pwd_0", R.layout.activity_modify_login_pwd);
      sKeys.put("layout/activity_modify_pay_pwd_0", R.layout.activity_modify_pay_pwd);
      sKeys.put("layout/activity_modify_security_type_0", R.layout.activity_modify_security_type);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_native_web_view_0", R.layout.activity_native_web_view);
      sKeys.put("layout/activity_offline_remittance_0", R.layout.activity_offline_remittance);
      sKeys.put("layout/activity_offline_remittance_item_0", R.layout.activity_offline_remittance_item);
      sKeys.put("layout/activity_offline_remittance_success_0", R.layout.activity_offline_remittance_success);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_item_0", R.layout.activity_setting_item);
      sKeys.put("layout/activity_setting_user_name_0", R.layout.activity_setting_user_name);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_wallet_recharge_0", R.layout.activity_wallet_recharge);
      sKeys.put("layout/fragment_billing_details_0", R.layout.fragment_billing_details);
      sKeys.put("layout/fragment_billing_details_item_0", R.layout.fragment_billing_details_item);
      sKeys.put("layout/fragment_billing_details_item_title_0", R.layout.fragment_billing_details_item_title);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      // Last of the 34 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Keeping both tables
      // the same size is a quick check that neither direction is missing a layout.
      sKeys.put("layout/fragment_user_my_orders_layout_0", R.layout.fragment_user_my_orders_layout);
    }
  }
}
