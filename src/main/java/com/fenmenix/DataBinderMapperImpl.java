/*
 * Maps Android layout resource ids and view tags to binding objects for the data binding library,
 * so that a view inflated from one of 48 layouts gets its matching ViewDataBinding. A request
 * arrives with an R.layout id, and INTERNAL_LAYOUT_ID_LOOKUP turns it into a dense local number. A
 * switch on that number then checks the root view's tag string before building the binding. The
 * reverse path, from a tag string back to an R.layout id, goes through InnerLayoutIdLookup, and
 * InnerBrLookup turns numeric binding property ids into names. Every table is static, filled once
 * in a static initializer and only read afterwards, so all of them change together when a layout
 * is added, renamed or removed.
 */
package com.fenmenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.databinding.ActivityAddBalanceBindingImpl;
import com.fenmenix.databinding.ActivityAddMoneyToWalletBindingImpl;
import com.fenmenix.databinding.ActivityBankDetailsBindingImpl;
import com.fenmenix.databinding.ActivityBbpsCategoryBindingImpl;
import com.fenmenix.databinding.ActivityBbpsFetchBillBindingImpl;
import com.fenmenix.databinding.ActivityBbpsPaymentSuccessBindingImpl;
import com.fenmenix.databinding.ActivityBillPaymentBindingImpl;
import com.fenmenix.databinding.ActivityChangePasswordBindingImpl;
import com.fenmenix.databinding.ActivityCheckStatusBindingImpl;
import com.fenmenix.databinding.ActivityComplainBbpsBindingImpl;
import com.fenmenix.databinding.ActivityComplainBindingImpl;
import com.fenmenix.databinding.ActivityComplainGroupBindingImpl;
import com.fenmenix.databinding.ActivityComplainListBindingImpl;
import com.fenmenix.databinding.ActivityComplainTrackingBindingImpl;
import com.fenmenix.databinding.ActivityContactBindingImpl;
import com.fenmenix.databinding.ActivityExtrasBindingImpl;
import com.fenmenix.databinding.ActivityForgotPasswordBindingImpl;
import com.fenmenix.databinding.ActivityHomeBindingImpl;
import com.fenmenix.databinding.ActivityLoginBindingImpl;
import com.fenmenix.databinding.ActivityMainBindingImpl;
import com.fenmenix.databinding.ActivityMainScreenBindingImpl;
import com.fenmenix.databinding.ActivityMobileRechargeBindingImpl;
import com.fenmenix.databinding.ActivityOtpBindingImpl;
import com.fenmenix.databinding.ActivityPaymentBindingImpl;
import com.fenmenix.databinding.ActivityPaymentRequestBindingImpl;
import com.fenmenix.databinding.ActivityPaymentRequestHistoryBindingImpl;
import com.fenmenix.databinding.ActivityRechargeHistoryBindingImpl;
import com.fenmenix.databinding.ActivityRechargeTypeBindingImpl;
import com.fenmenix.databinding.ActivityRegisterUserBindingImpl;
import com.fenmenix.databinding.ActivityRegisterUserStepTwoBindingImpl;
import com.fenmenix.databinding.ActivitySearchCompainBindingImpl;
import com.fenmenix.databinding.ActivitySearchTansactionBindingImpl;
import com.fenmenix.databinding.ActivityTransactionHistoryBindingImpl;
import com.fenmenix.databinding.ActivityWebviewBindingImpl;
import com.fenmenix.databinding.AppBarMainScreenBindingImpl;
import com.fenmenix.databinding.ContentMainScreenBindingImpl;
import com.fenmenix.databinding.LoginBindingImpl;
import com.fenmenix.databinding.LoginToolbarBindingImpl;
import com.fenmenix.databinding.RowComplainHistoryBindingImpl;
import com.fenmenix.databinding.RowCustomSearchResultBindingImpl;
import com.fenmenix.databinding.RowFavoriteListBindingImpl;
import com.fenmenix.databinding.RowMenuItemsBindingImpl;
import com.fenmenix.databinding.RowMobileOperatorBindingImpl;
import com.fenmenix.databinding.RowPaymentRequestHistoryBindingImpl;
import com.fenmenix.databinding.RowTransactionSearchViewBindingImpl;
import com.fenmenix.databinding.RowTransactionViewBindingImpl;
import com.fenmenix.databinding.SpinnerStateCityBindingImpl;
import com.fenmenix.databinding.SpinnerTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the superclass's requests for bindings by layout id, by tag and by property id, and
 * returns null or 0 for anything outside its own tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on this by treating any result above 0 as a known layout.
   */
  private static final int LAYOUT_ACTIVITYADDBALANCE = 1;

  private static final int LAYOUT_ACTIVITYADDMONEYTOWALLET = 2;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 3;

  private static final int LAYOUT_ACTIVITYBBPSCATEGORY = 4;

  private static final int LAYOUT_ACTIVITYBBPSFETCHBILL = 5;

  private static final int LAYOUT_ACTIVITYBBPSPAYMENTSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYBILLPAYMENT = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYCHECKSTATUS = 9;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 10;

  private static final int LAYOUT_ACTIVITYCOMPLAINBBPS = 11;

  private static final int LAYOUT_ACTIVITYCOMPLAINGROUP = 12;

  private static final int LAYOUT_ACTIVITYCOMPLAINLIST = 13;

  private static final int LAYOUT_ACTIVITYCOMPLAINTRACKING = 14;

  private static final int LAYOUT_ACTIVITYCONTACT = 15;

  private static final int LAYOUT_ACTIVITYEXTRAS = 16;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYHOME = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMAINSCREEN = 21;

  private static final int LAYOUT_ACTIVITYMOBILERECHARGE = 22;

  private static final int LAYOUT_ACTIVITYOTP = 23;

  private static final int LAYOUT_ACTIVITYPAYMENT = 24;

  private static final int LAYOUT_ACTIVITYPAYMENTREQUEST = 25;

  private static final int LAYOUT_ACTIVITYPAYMENTREQUESTHISTORY = 26;

  private static final int LAYOUT_ACTIVITYRECHARGEHISTORY = 27;

  private static final int LAYOUT_ACTIVITYRECHARGETYPE = 28;

  private static final int LAYOUT_ACTIVITYREGISTERUSER = 29;

  private static final int LAYOUT_ACTIVITYREGISTERUSERSTEPTWO = 30;

  private static final int LAYOUT_ACTIVITYSEARCHCOMPAIN = 31;

  private static final int LAYOUT_ACTIVITYSEARCHTANSACTION = 32;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_APPBARMAINSCREEN = 35;

  private static final int LAYOUT_CONTENTMAINSCREEN = 36;

  private static final int LAYOUT_LOGIN = 37;

  private static final int LAYOUT_LOGINTOOLBAR = 38;

  private static final int LAYOUT_ROWCOMPLAINHISTORY = 39;

  private static final int LAYOUT_ROWCUSTOMSEARCHRESULT = 40;

  private static final int LAYOUT_ROWFAVORITELIST = 41;

  private static final int LAYOUT_ROWMENUITEMS = 42;

  private static final int LAYOUT_ROWMOBILEOPERATOR = 43;

  private static final int LAYOUT_ROWPAYMENTREQUESTHISTORY = 44;

  private static final int LAYOUT_ROWTRANSACTIONSEARCHVIEW = 45;

  private static final int LAYOUT_ROWTRANSACTIONVIEW = 46;

  private static final int LAYOUT_SPINNERSTATECITY = 47;

  /**
   * The highest local number, 48, equals the count of layouts and the initial capacity of both
   * lookup tables; each value from 1 to 48 has exactly one case in the switch of getDataBinder.
   */
  private static final int LAYOUT_SPINNERTEXT = 48;

  /**
   * Translates R.layout ids, which are large and sparse resource integers, into the compact 1..48
   * numbers the switch uses; SparseIntArray keeps its keys in sorted int arrays without boxing,
   * and the capacity of 48 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once, when the class is first initialized. Each R.layout id here also needs its
    // "layout/<name>_0" tag in InnerLayoutIdLookup and a switch case for its local number;
    // otherwise that layout either gets no binding or cannot be found from its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_balance, LAYOUT_ACTIVITYADDBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money_to_wallet, LAYOUT_ACTIVITYADDMONEYTOWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbps_category, LAYOUT_ACTIVITYBBPSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbps_fetch_bill, LAYOUT_ACTIVITYBBPSFETCHBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbps_payment_success, LAYOUT_ACTIVITYBBPSPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_payment, LAYOUT_ACTIVITYBILLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_status, LAYOUT_ACTIVITYCHECKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_bbps, LAYOUT_ACTIVITYCOMPLAINBBPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_group, LAYOUT_ACTIVITYCOMPLAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_list, LAYOUT_ACTIVITYCOMPLAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain_tracking, LAYOUT_ACTIVITYCOMPLAINTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extras, LAYOUT_ACTIVITYEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_screen, LAYOUT_ACTIVITYMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_recharge, LAYOUT_ACTIVITYMOBILERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_request, LAYOUT_ACTIVITYPAYMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_request_history, LAYOUT_ACTIVITYPAYMENTREQUESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_history, LAYOUT_ACTIVITYRECHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_type, LAYOUT_ACTIVITYRECHARGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user, LAYOUT_ACTIVITYREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user_step_two, LAYOUT_ACTIVITYREGISTERUSERSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_compain, LAYOUT_ACTIVITYSEARCHCOMPAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_tansaction, LAYOUT_ACTIVITYSEARCHTANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main_screen, LAYOUT_APPBARMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_screen, LAYOUT_CONTENTMAINSCREEN);
    // R.layout.login and R.layout.activity_login are separate resources with separate local
    // numbers, 37 and 19, and separate tags, so a view from one cannot be bound as the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_toolbar, LAYOUT_LOGINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_complain_history, LAYOUT_ROWCOMPLAINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_search_result, LAYOUT_ROWCUSTOMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_favorite_list, LAYOUT_ROWFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu_items, LAYOUT_ROWMENUITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mobile_operator, LAYOUT_ROWMOBILEOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_request_history, LAYOUT_ROWPAYMENTREQUESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_search_view, LAYOUT_ROWTRANSACTIONSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_view, LAYOUT_ROWTRANSACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_state_city, LAYOUT_SPINNERSTATECITY);
    // Last entry, key R.layout.spinner_text and value 48; the table now holds 48 entries, one per
    // constant above, and no two layouts share a local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_text, LAYOUT_SPINNERTEXT);
  }

  /**
   * Builds the binding for a single root view. It looks up the local number for layoutId, demands
   * a non-null tag on the view, then in the matching case compares the tag with the exact expected
   * string and constructs that layout's BindingImpl from the given component and view. A layout
   * outside the table returns null. A known layout with a null tag throws RuntimeException, and
   * with any other wrong tag throws IllegalArgumentException naming the layout and the received
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, for example a resource id from
    // another module; that 0 fails the test below, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts outside the table
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked against the expected string,
        // so the call fails here instead of building a binding on an unchecked view.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 48 has a case, and each case either returns a new binding or
      // throws, so control never leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBALANCE: {
          // Worked example: layoutId R.layout.activity_add_balance maps to local number 1, so only
          // the tag "layout/activity_add_balance_0" passes. Because equals is called on the
          // literal, a tag of another type, such as an Integer, simply fails the comparison and
          // reaches the throw below.
          if ("layout/activity_add_balance_0".equals(tag)) {
            return new ActivityAddBalanceBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so a view from a different layout passed with this layoutId is reported
          // with its actual tag.
          throw new IllegalArgumentException("The tag for activity_add_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMONEYTOWALLET: {
          if ("layout/activity_add_money_to_wallet_0".equals(tag)) {
            return new ActivityAddMoneyToWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_money_to_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKDETAILS: {
          if ("layout/activity_bank_details_0".equals(tag)) {
            return new ActivityBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBPSCATEGORY: {
          if ("layout/activity_bbps_category_0".equals(tag)) {
            return new ActivityBbpsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbps_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBPSFETCHBILL: {
          if ("layout/activity_bbps_fetch_bill_0".equals(tag)) {
            return new ActivityBbpsFetchBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbps_fetch_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBPSPAYMENTSUCCESS: {
          if ("layout/activity_bbps_payment_success_0".equals(tag)) {
            return new ActivityBbpsPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbps_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLPAYMENT: {
          if ("layout/activity_bill_payment_0".equals(tag)) {
            return new ActivityBillPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSTATUS: {
          if ("layout/activity_check_status_0".equals(tag)) {
            return new ActivityCheckStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINBBPS: {
          if ("layout/activity_complain_bbps_0".equals(tag)) {
            return new ActivityComplainBbpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_bbps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINGROUP: {
          if ("layout/activity_complain_group_0".equals(tag)) {
            return new ActivityComplainGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINLIST: {
          if ("layout/activity_complain_list_0".equals(tag)) {
            return new ActivityComplainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTRACKING: {
          if ("layout/activity_complain_tracking_0".equals(tag)) {
            return new ActivityComplainTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRAS: {
          if ("layout/activity_extras_0".equals(tag)) {
            return new ActivityExtrasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extras is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSCREEN: {
          if ("layout/activity_main_screen_0".equals(tag)) {
            return new ActivityMainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILERECHARGE: {
          if ("layout/activity_mobile_recharge_0".equals(tag)) {
            return new ActivityMobileRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_recharge is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_otp gives local number 23, which lands here. A view tagged
        // "layout/activity_otp_0" yields an ActivityOtpBindingImpl, while a view tagged
        // "layout/activity_login_0" reaches the throw, even though that tag is valid for case 19.
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTREQUEST: {
          if ("layout/activity_payment_request_0".equals(tag)) {
            return new ActivityPaymentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTREQUESTHISTORY: {
          if ("layout/activity_payment_request_history_0".equals(tag)) {
            return new ActivityPaymentRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEHISTORY: {
          if ("layout/activity_recharge_history_0".equals(tag)) {
            return new ActivityRechargeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGETYPE: {
          if ("layout/activity_recharge_type_0".equals(tag)) {
            return new ActivityRechargeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERUSER: {
          if ("layout/activity_register_user_0".equals(tag)) {
            return new ActivityRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERUSERSTEPTWO: {
          if ("layout/activity_register_user_step_two_0".equals(tag)) {
            return new ActivityRegisterUserStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_user_step_two is invalid. Received: " + tag);
        }
        // The expected tag spells the layout name exactly as the resource is named,
        // "search_compain". Renaming the layout means changing this string, the R.layout reference
        // in the table and the key in InnerLayoutIdLookup together.
        case  LAYOUT_ACTIVITYSEARCHCOMPAIN: {
          if ("layout/activity_search_compain_0".equals(tag)) {
            return new ActivitySearchCompainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_compain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTANSACTION: {
          if ("layout/activity_search_tansaction_0".equals(tag)) {
            return new ActivitySearchTansactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_tansaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
          if ("layout/activity_transaction_history_0".equals(tag)) {
            return new ActivityTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAINSCREEN: {
          if ("layout/app_bar_main_screen_0".equals(tag)) {
            return new AppBarMainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAINSCREEN: {
          if ("layout/content_main_screen_0".equals(tag)) {
            return new ContentMainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        // Local number 38 belongs to R.layout.login_toolbar. A view tagged "layout/login_0" is
        // rejected here and one tagged "layout/login_toolbar_0" is rejected in case 37, because
        // equals compares whole strings, not prefixes.
        case  LAYOUT_LOGINTOOLBAR: {
          if ("layout/login_toolbar_0".equals(tag)) {
            return new LoginToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOMPLAINHISTORY: {
          if ("layout/row_complain_history_0".equals(tag)) {
            return new RowComplainHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_complain_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMSEARCHRESULT: {
          if ("layout/row_custom_search_result_0".equals(tag)) {
            return new RowCustomSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAVORITELIST: {
          if ("layout/row_favorite_list_0".equals(tag)) {
            return new RowFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENUITEMS: {
          if ("layout/row_menu_items_0".equals(tag)) {
            return new RowMenuItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMOBILEOPERATOR: {
          if ("layout/row_mobile_operator_0".equals(tag)) {
            return new RowMobileOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_mobile_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPAYMENTREQUESTHISTORY: {
          if ("layout/row_payment_request_history_0".equals(tag)) {
            return new RowPaymentRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_payment_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRANSACTIONSEARCHVIEW: {
          if ("layout/row_transaction_search_view_0".equals(tag)) {
            return new RowTransactionSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRANSACTIONVIEW: {
          if ("layout/row_transaction_view_0".equals(tag)) {
            return new RowTransactionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERSTATECITY: {
          if ("layout/spinner_state_city_0".equals(tag)) {
            return new SpinnerStateCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_state_city is invalid. Received: " + tag);
        }
        // Final case, local number 48. As in every case, the constructor receives the same
        // component and view that were passed into the method.
        case  LAYOUT_SPINNERTEXT: {
          if ("layout/spinner_text_0".equals(tag)) {
            return new SpinnerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, so its local number is
    // 0; the null result means this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for a null or empty array,
   * checks the first view's tag when the layout is known, and returns null in every case that does
   * not throw, because none of the 48 layouts has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; an empty array has no first view whose tag could be read,
    // so the method returns null instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, where 0 means the layout is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, and later elements are never touched; a null element at index 0
      // makes getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view is tagged, so every
    // call that does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id; null and unrecognized tags
   * both give 0, which serves as the not-found value here.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up rather than
    // rejected. Returning early gives null and unknown tags the same result and leaves
    // InnerLayoutIdLookup uninitialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 48 tag entries
    // are built on the first call with a non-null tag rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag becomes 0 first.
    // For example, "layout/activity_home_0" returns R.layout.activity_home, while
    // "layout/activity_home_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name through InnerBrLookup: 0 gives "_all", 1 gives
   * "item", and any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the tag table, InnerBrLookup is initialized on first use, which here is the first
    // call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. The single entry is the base-adapters mapper from the
   * data binding library, so its mappings are available alongside the 48 layouts here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Named by its fully qualified class name because its simple name, DataBinderMapperImpl, is
    // the same as this class's, and an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding properties in a nested class, so that under Java's
   * class initialization rules it is filled only when convertBrIdToString first reads its static
   * field.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 is only an initial size hint; the table receives the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are the numeric ids passed to convertBrIdToString; 0 maps to "_all" and 1 to "item",
      // and these two are the only names the method can return.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, kept in a nested class so that the HashMap and its 48
   * entries are built only when getLayoutId first looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against and values are R.layout
     * ids, so this map is the inverse of the tag checks in the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0" and must match its switch
      // case's expected string character for character, as "layout/activity_add_balance_0" does
      // here and in case 1.
      sKeys.put("layout/activity_add_balance_0", R.layout.activity_add_balance);
      sKeys.put("layout/activity_add_money_to_wallet_0", R.layout.activity_add_money_to_wallet);
      sKeys.put("layout/activity_bank_details_0", R.layout.activity_bank_details);
      sKeys.put("layout/activity_bbps_category_0", R.layout.activity_bbps_category);
      sKeys.put("layout/activity_bbps_fetch_bill_0", R.layout.activity_bbps_fetch_bill);
      sKeys.put("layout/activity_bbps_payment_success_0", R.layout.activity_bbps_payment_success);
      sKeys.put("layout/activity_bill_payment_0", R.layout.activity_bill_payment);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_check_status_0", R.layout.activity_check_status);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_complain_bbps_0", R.layout.activity_complain_bbps);
      sKeys.put("layout/activity_complain_group_0", R.layout.activity_complain_group);
      sKeys.put("layout/activity_complain_list_0", R.layout.activity_complain_list);
      sKeys.put("layout/activity_complain_tracking_0", R.layout.activity_complain_tracking);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_extras_0", R.layout.activity_extras);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_screen_0", R.layout.activity_main_screen);
      sKeys.put("layout/activity_mobile_recharge_0", R.layout.activity_mobile_recharge);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_request_0", R.layout.activity_payment_request);
      sKeys.put("layout/activity_payment_request_history_0", R.layout.activity_payment_request_history);
      sKeys.put("layout/activity_recharge_history_0", R.layout.activity_recharge_history);
      sKeys.put("layout/activity_recharge_type_0", R.layout.activity_recharge_type);
      sKeys.put("layout/activity_register_user_0", R.layout.activity_register_user);
      sKeys.put("layout/activity_register_user_step_two_0", R.layout.activity_register_user_step_two);
      sKeys.put("layout/activity_search_compain_0", R.layout.activity_search_compain);
      sKeys.put("layout/activity_search_tansaction_0", R.layout.activity_search_tansaction);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/app_bar_main_screen_0", R.layout.app_bar_main_screen);
      sKeys.put("layout/content_main_screen_0", R.layout.content_main_screen);
      // "layout/login_0" and "layout/login_toolbar_0" are distinct keys, so getLayoutId returns
      // R.layout.login only for the exact first string.
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/login_toolbar_0", R.layout.login_toolbar);
      sKeys.put("layout/row_complain_history_0", R.layout.row_complain_history);
      sKeys.put("layout/row_custom_search_result_0", R.layout.row_custom_search_result);
      sKeys.put("layout/row_favorite_list_0", R.layout.row_favorite_list);
      sKeys.put("layout/row_menu_items_0", R.layout.row_menu_items);
      sKeys.put("layout/row_mobile_operator_0", R.layout.row_mobile_operator);
      sKeys.put("layout/row_payment_request_history_0", R.layout.row_payment_request_history);
      sKeys.put("layout/row_transaction_search_view_0", R.layout.row_transaction_search_view);
      sKeys.put("layout/row_transaction_view_0", R.layout.row_transaction_view);
      sKeys.put("layout/spinner_state_city_0", R.layout.spinner_state_city);
      // Last of the 48 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a matching key
      // here still gets bindings by layout id, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/spinner_text_0", R.layout.spinner_text);
    }
  }
}
