/*
 * Gives typed access to the views of the bill-fetch screen layout
 * R.layout.activity_bbps_fetch_bill, built on the Android Data Binding ViewDataBinding base class.
 * Instances come from the static inflate overloads, which create a new view tree, or from the bind
 * overloads, which wrap a tree that already exists. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and that twin makes the
 * single library call. The constructor stores each view in a public final field once, so the
 * fields are read-only after construction. The toolbar is a nested binding, not a plain view.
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

/**
 * The class is abstract, so it cannot be instantiated directly; callers get an instance through
 * inflate or bind, whose return type is this class.
 */
public abstract class ActivityBbpsFetchBillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView clBillInfo;

  @NonNull
  public final CardView clBillInfo2;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etTotalAmount;

  @NonNull
  public final ImageView ivBbps;

  @NonNull
  public final LinearLayout llAccountHolder;

  @NonNull
  public final LinearLayout llBillConvenceFee;

  @NonNull
  public final LinearLayout llBillDate;

  @NonNull
  public final LinearLayout llBillDueDate;

  @NonNull
  public final LinearLayout llBillNumber;

  @NonNull
  public final LinearLayout llBillPeriod;

  @NonNull
  public final LinearLayout llBillerName;

  @NonNull
  public final LinearLayout llBillerName2;

  @NonNull
  public final LinearLayout llCustomerNumber;

  @NonNull
  public final LinearLayout llCustomerNumber2;

  @NonNull
  public final LinearLayout llpaymentMode;

  @NonNull
  public final RelativeLayout rlTopLogo;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilTotalAmount;

  /**
   * The toolbar is held as a binding object, not as a view, so its own views are reached through
   * its fields; the constructor registers it as a contained binding.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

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
  public final AppCompatTextView tvBillerName;

  @NonNull
  public final AppCompatTextView tvBillerName2;

  @NonNull
  public final AppCompatTextView tvBillerNameVal;

  @NonNull
  public final AppCompatTextView tvBillerNameVal2;

  @NonNull
  public final AppCompatTextView tvConvenceFeeLabel;

  @NonNull
  public final AppCompatTextView tvConvenceFeeVal;

  @NonNull
  public final AppCompatTextView tvCustomerNumber;

  @NonNull
  public final AppCompatTextView tvCustomerNumber2;

  @NonNull
  public final AppCompatTextView tvCustomerNumnerVal;

  @NonNull
  public final AppCompatTextView tvCustomerNumnerVal2;

  @NonNull
  public final AppCompatTextView tvDueDateLabel;

  @NonNull
  public final AppCompatTextView tvDueDateLabel1;

  @NonNull
  public final AppCompatTextView tvDueDateVal;

  @NonNull
  public final AppCompatTextView tvDueDateVal1;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPaymentModeVal;

  protected ActivityBbpsFetchBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, Button btnSubmit, CardView clBillInfo, CardView clBillInfo2,
      TextInputEditText etAmount, TextInputEditText etTotalAmount, ImageView ivBbps,
      LinearLayout llAccountHolder, LinearLayout llBillConvenceFee, LinearLayout llBillDate,
      LinearLayout llBillDueDate, LinearLayout llBillNumber, LinearLayout llBillPeriod,
      LinearLayout llBillerName, LinearLayout llBillerName2, LinearLayout llCustomerNumber,
      LinearLayout llCustomerNumber2, LinearLayout llpaymentMode, RelativeLayout rlTopLogo,
      TextInputLayout tilAmount, TextInputLayout tilTotalAmount, LoginToolbarBinding toolbar,
      View topViewSeprator, AppCompatTextView tvAccountHolderLabel,
      AppCompatTextView tvAccountHolderVal, TextView tvBalance, TextView tvBbpsTitle,
      AppCompatTextView tvBillDateLabel, AppCompatTextView tvBillDateLabel1,
      AppCompatTextView tvBillDateVal, AppCompatTextView tvBillDateVal1,
      AppCompatTextView tvBillNoLabel, AppCompatTextView tvBillNoVal,
      AppCompatTextView tvBillPeriodLabel, AppCompatTextView tvBillPeriodVal,
      AppCompatTextView tvBillerName, AppCompatTextView tvBillerName2,
      AppCompatTextView tvBillerNameVal, AppCompatTextView tvBillerNameVal2,
      AppCompatTextView tvConvenceFeeLabel, AppCompatTextView tvConvenceFeeVal,
      AppCompatTextView tvCustomerNumber, AppCompatTextView tvCustomerNumber2,
      AppCompatTextView tvCustomerNumnerVal, AppCompatTextView tvCustomerNumnerVal2,
      AppCompatTextView tvDueDateLabel, AppCompatTextView tvDueDateLabel1,
      AppCompatTextView tvDueDateVal, AppCompatTextView tvDueDateVal1,
      AppCompatTextView tvPaymentMode, AppCompatTextView tvPaymentModeVal) {
    // Java requires the superclass constructor to run before any field of this class is assigned,
    // so the base binding state exists before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.btnSubmit = btnSubmit;
    this.clBillInfo = clBillInfo;
    this.clBillInfo2 = clBillInfo2;
    this.etAmount = etAmount;
    this.etTotalAmount = etTotalAmount;
    this.ivBbps = ivBbps;
    this.llAccountHolder = llAccountHolder;
    this.llBillConvenceFee = llBillConvenceFee;
    this.llBillDate = llBillDate;
    this.llBillDueDate = llBillDueDate;
    this.llBillNumber = llBillNumber;
    this.llBillPeriod = llBillPeriod;
    this.llBillerName = llBillerName;
    this.llBillerName2 = llBillerName2;
    this.llCustomerNumber = llCustomerNumber;
    this.llCustomerNumber2 = llCustomerNumber2;
    this.llpaymentMode = llpaymentMode;
    this.rlTopLogo = rlTopLogo;
    this.tilAmount = tilAmount;
    this.tilTotalAmount = tilTotalAmount;
    this.toolbar = toolbar;
    // This call must come after the toolbar field is assigned, because it passes this.toolbar.
    // Registering the toolbar marks it as a binding nested inside this one, so the base class can
    // treat it as part of this binding rather than as a separate root.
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
    this.tvBillerName = tvBillerName;
    this.tvBillerName2 = tvBillerName2;
    this.tvBillerNameVal = tvBillerNameVal;
    this.tvBillerNameVal2 = tvBillerNameVal2;
    this.tvConvenceFeeLabel = tvConvenceFeeLabel;
    this.tvConvenceFeeVal = tvConvenceFeeVal;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvCustomerNumber2 = tvCustomerNumber2;
    this.tvCustomerNumnerVal = tvCustomerNumnerVal;
    this.tvCustomerNumnerVal2 = tvCustomerNumnerVal2;
    this.tvDueDateLabel = tvDueDateLabel;
    this.tvDueDateLabel1 = tvDueDateLabel1;
    this.tvDueDateVal = tvDueDateVal;
    this.tvDueDateVal1 = tvDueDateVal1;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
  }

  /**
   * This is the usual entry point when the layout becomes a whole screen. The result has no
   * parent, so the caller must attach its root view.
   */
  @NonNull
  public static ActivityBbpsFetchBillBinding inflate(@NonNull LayoutInflater inflater) {
    // The call delegates with the default component, so the null root and false attach flag of the
    // next overload apply here too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsFetchBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned detached. Its
    // top-level layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityBbpsFetchBillBinding>inflateInternal(inflater, R.layout.activity_bbps_fetch_bill, null, false, component);
  }

  /**
   * This overload is for inflating into a container such as a list item or a fragment's parent
   * view. Passing a root lets the layout parameters resolve against it even when attachToRoot is
   * false.
   */
  @NonNull
  public static ActivityBbpsFetchBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsFetchBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the new tree is added to root during
    // inflation, so the caller must not add it a second time.
    return ViewDataBinding.<ActivityBbpsFetchBillBinding>inflateInternal(inflater, R.layout.activity_bbps_fetch_bill, root, attachToRoot, component);
  }

  /**
   * This wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityBbpsFetchBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbpsFetchBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns the general ViewDataBinding type, and the cast narrows it to this
    // class. The cast assumes the view's tree comes from activity_bbps_fetch_bill, since the
    // layout id passed is always that layout.
    return (ActivityBbpsFetchBillBinding)bind(component, view, R.layout.activity_bbps_fetch_bill);
  }
}
