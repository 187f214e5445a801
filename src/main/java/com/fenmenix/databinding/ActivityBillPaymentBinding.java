/*
 * Gives typed access to every view of the activity_bill_payment layout. These include text inputs,
 * TextInputLayout containers, a searchable spinner, two CardViews and an included toolbar layout
 * exposed as its own binding. Callers get an instance either by inflating the layout through the
 * static inflate overloads or by wrapping an already inflated root with bind. The component-less
 * overloads forward to the deprecated ones with DataBindingUtil's default component, and those
 * hand the layout id to ViewDataBinding. The constructor is the only writer of the final fields,
 * and it also links the toolbar binding to this one so both refresh together.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmenix.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * All fields are final and marked non-null, so the layout must contain each of these views. They
 * are assigned only through the protected constructor of this abstract class.
 */
public abstract class ActivityBillPaymentBinding extends ViewDataBinding {

  @NonNull
  public final Button btnFetChBill;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnSubmit;

  /**
   * Despite the prefix, clBillInfo and clBillInfo2 are CardView instances, so only CardView and
   * ViewGroup methods apply to them without a cast.
   */
  @NonNull
  public final CardView clBillInfo;

  @NonNull
  public final CardView clBillInfo2;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etTotalAmount;

  @NonNull
  public final ImageView ivBbps;

  @NonNull
  public final LinearLayout llBbpsDynamicField;

  @NonNull
  public final RelativeLayout rlTopLogo;

  /**
   * SearchableSpinner comes from a third-party library rather than the platform, so its selection
   * and search behaviour follow that library.
   */
  @NonNull
  public final SearchableSpinner spOperator;

  /**
   * The TextInputLayout fields are the Material containers that show hint and error text through
   * methods such as setError. The TextInputEditText fields hold the typed text.
   */
  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilTotalAmount;

  /**
   * This holds a binding of an included layout, not a View. Its views are reached through that
   * binding's own fields, and its top view through its getRoot().
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topViewSeprator;

  @NonNull
  public final AppCompatTextView tvAccountHolderLabel;

  @NonNull
  public final AppCompatTextView tvAccountHolderVal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBbpsTitle;

  @NonNull
  public final AppCompatTextView tvBillDateLabel;

  @NonNull
  public final AppCompatTextView tvBillDateLabel1;

  @NonNull
  public final AppCompatTextView tvBillDateVal;

  @NonNull
  public final AppCompatTextView tvBillDateVal1;

  @NonNull
  public final AppCompatTextView tvBillNoLabel;

  @NonNull
  public final AppCompatTextView tvBillNoVal;

  @NonNull
  public final AppCompatTextView tvBillPeriodLabel;

  @NonNull
  public final AppCompatTextView tvBillPeriodVal;

  @NonNull
  public final AppCompatTextView tvConvenceFeeLabel;

  @NonNull
  public final AppCompatTextView tvConvenceFeeVal;

  @NonNull
  public final AppCompatTextView tvDueDateLabel;

  @NonNull
  public final AppCompatTextView tvDueDateLabel1;

  @NonNull
  public final AppCompatTextView tvDueDateVal;

  @NonNull
  public final AppCompatTextView tvDueDateVal1;

  @NonNull
  public final TextView tvOperatorErr;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPaymentModeVal;

  /**
   * Arguments are positional and must follow the declared order exactly. Many share the
   * AppCompatTextView type, so swapping, for example, a Label and its Val would compile but put
   * text in the wrong view.
   */
  protected ActivityBillPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFetChBill, Button btnRecharge, Button btnSubmit, CardView clBillInfo,
      CardView clBillInfo2, TextInputEditText etAmount, TextInputEditText etMobileNumber,
      TextInputEditText etTotalAmount, ImageView ivBbps, LinearLayout llBbpsDynamicField,
      RelativeLayout rlTopLogo, SearchableSpinner spOperator,
      TextInputLayout tilAmount, TextInputLayout tilMobileNumber, TextInputLayout tilTotalAmount,
      LoginToolbarBinding toolbar, View topViewSeprator, AppCompatTextView tvAccountHolderLabel,
      AppCompatTextView tvAccountHolderVal, TextView tvBalance, TextView tvBbpsTitle,
      AppCompatTextView tvBillDateLabel, AppCompatTextView tvBillDateLabel1,
      AppCompatTextView tvBillDateVal, AppCompatTextView tvBillDateVal1,
      AppCompatTextView tvBillNoLabel, AppCompatTextView tvBillNoVal,
      AppCompatTextView tvBillPeriodLabel, AppCompatTextView tvBillPeriodVal,
      AppCompatTextView tvConvenceFeeLabel, AppCompatTextView tvConvenceFeeVal,
      AppCompatTextView tvDueDateLabel, AppCompatTextView tvDueDateLabel1,
      AppCompatTextView tvDueDateVal, AppCompatTextView tvDueDateVal1, TextView tvOperatorErr,
      AppCompatTextView tvPaymentMode, AppCompatTextView tvPaymentModeVal) {
    // _localFieldCount is passed through unchanged; ViewDataBinding uses it to size its tracking
    // of observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFetChBill = btnFetChBill;
    this.btnRecharge = btnRecharge;
    this.btnSubmit = btnSubmit;
    this.clBillInfo = clBillInfo;
    this.clBillInfo2 = clBillInfo2;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etTotalAmount = etTotalAmount;
    this.ivBbps = ivBbps;
    this.llBbpsDynamicField = llBbpsDynamicField;
    this.rlTopLogo = rlTopLogo;
    this.spOperator = spOperator;
    this.tilAmount = tilAmount;
    this.tilMobileNumber = tilMobileNumber;
    this.tilTotalAmount = tilTotalAmount;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained by this binding, so the toolbar's rebind requests
    // are routed through this binding instead of being scheduled on their own. This call must come
    // after the toolbar assignment because it reads this.toolbar.
    setContainedBinding(this.toolbar);
    this.topViewSeprator = topViewSeprator;
    this.tvAccountHolderLabel = tvAccountHolderLabel;
    this.tvAccountHolderVal = tvAccountHolderVal;
    this.tvBalance = tvBalance;
    this.tvBbpsTitle = tvBbpsTitle;
    this.tvBillDateLabel = tvBillDateLabel;
    this.tvBillDateLabel1 = tvBillDateLabel1;
    this.tvBillDateVal = tvBillDateVal;
    this.tvBillDateVal1 = tvBillDateVal1;
    this.tvBillNoLabel = tvBillNoLabel;
    this.tvBillNoVal = tvBillNoVal;
    this.tvBillPeriodLabel = tvBillPeriodLabel;
    this.tvBillPeriodVal = tvBillPeriodVal;
    this.tvConvenceFeeLabel = tvConvenceFeeLabel;
    this.tvConvenceFeeVal = tvConvenceFeeVal;
    this.tvDueDateLabel = tvDueDateLabel;
    this.tvDueDateLabel1 = tvDueDateLabel1;
    this.tvDueDateVal = tvDueDateVal;
    this.tvDueDateVal1 = tvDueDateVal1;
    this.tvOperatorErr = tvOperatorErr;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null. Forwarding keeps the
    // layout id in only one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bill_payment, attaching the result to root only
    // when attachToRoot is true. With a null root, the top view's XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityBillPaymentBinding>inflateInternal(inflater, R.layout.activity_bill_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() itself, for example via
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as the three-argument form with no parent and
    // no attachment.
    return ViewDataBinding.<ActivityBillPaymentBinding>inflateInternal(inflater, R.layout.activity_bill_payment, null, false, component);
  }

  public static ActivityBillPaymentBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from activity_bill_payment. The view passed must
    // be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ActivityBillPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from this layout id, because the generic bind
    // returns the base ViewDataBinding type.
    return (ActivityBillPaymentBinding)bind(component, view, R.layout.activity_bill_payment);
  }
}
