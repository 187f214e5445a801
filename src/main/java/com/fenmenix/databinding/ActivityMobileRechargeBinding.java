/*
 * Holds typed references to the activity_mobile_recharge views: operator and circle spinners,
 * number and amount inputs with their text input layouts, a radio group, check, plans, reset and
 * recharge buttons, a customer info layout, several text views for alerts, errors, names, plans
 * and balances, and an included toolbar binding. Static factories inflate the layout or attach to
 * a view inflated from it, and the overloads without a component fill in DataBindingUtil's default
 * component and delegate. ActivityMobileRechargeBindingImpl maps the views and passes them, by
 * position, to the protected constructor.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityMobileRechargeBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of name, and the constructor takes them in that same
   * order; a new view needs a matching position in both.
   */
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnPlans;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final Spinner spCircle;

  @NonNull
  public final Spinner spOperator;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilNumber;

  /**
   * The only field that holds a binding rather than a view; it is filled from slot 1 of the mapped
   * array, the include slot.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCircleErr;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOperatorErr;

  @NonNull
  public final TextView tvPlanAmount;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Arguments are matched by position, so the subclass must pass each mapped slot in exactly this
   * order; two TextViews swapped would still compile but wire the wrong views.
   */
  protected ActivityMobileRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheck, Button btnPlans, Button btnRecharge, Button btnReset,
      TextInputEditText etAmount, TextInputEditText etNumber, LinearLayout llCustomerInfo,
      RadioGroup radioGroup1, Spinner spCircle, Spinner spOperator, TextInputLayout tilAmount,
      TextInputLayout tilNumber, LoginToolbarBinding toolbar, TextView tvAlert, TextView tvBalance,
      TextView tvCircleErr, TextView tvCurrentBalance, TextView tvCustomerName,
      TextView tvOperatorErr, TextView tvPlanAmount, TextView tvPlanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnPlans = btnPlans;
    this.btnRecharge = btnRecharge;
    this.btnReset = btnReset;
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.llCustomerInfo = llCustomerInfo;
    this.radioGroup1 = radioGroup1;
    this.spCircle = spCircle;
    this.spOperator = spOperator;
    this.tilAmount = tilAmount;
    this.tilNumber = tilNumber;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained here, so its rebind requests are forwarded to
    // this binding; it reads the field just assigned.
    setContainedBinding(this.toolbar);
    this.tvAlert = tvAlert;
    this.tvBalance = tvBalance;
    this.tvCircleErr = tvCircleErr;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvOperatorErr = tvOperatorErr;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanName = tvPlanName;
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with the layout id; root is the parent for layout
    // params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityMobileRechargeBinding>inflateInternal(inflater, R.layout.activity_mobile_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no parent layout params and is not
    // attached.
    return ViewDataBinding.<ActivityMobileRechargeBinding>inflateInternal(inflater, R.layout.activity_mobile_recharge, null, false, component);
  }

  public static ActivityMobileRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an activity_mobile_recharge root; the layout id decides which binding is
    // produced, which is what makes the cast hold.
    return (ActivityMobileRechargeBinding)bind(component, view, R.layout.activity_mobile_recharge);
  }
}
