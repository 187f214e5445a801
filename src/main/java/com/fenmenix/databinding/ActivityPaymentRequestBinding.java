/*
 * Holds typed references to the activity_payment_request views: inputs for amount, deposited date,
 * branch code, cheque number, etTxtNo and remark with their text input layouts, the admin bank,
 * payment mode and user bank spinners, three error text views, reset and request buttons, and an
 * included toolbar binding. Static factories inflate the layout or attach to a view inflated from
 * it, and overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to those that take one. The protected constructor receives the views from
 * ActivityPaymentRequestBindingImpl by position.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityPaymentRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnReset;

  /**
   * Inputs come in et/til pairs by suffix, and the Impl maps each pair to neighbouring slots, for
   * example tilAmount 2 and etAmount 3.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBranchCode;

  @NonNull
  public final TextInputEditText etChequeNo;

  @NonNull
  public final TextInputEditText etDepositedDate;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etTxtNo;

  @NonNull
  public final Spinner spAdminBank;

  @NonNull
  public final Spinner spPaymentMode;

  @NonNull
  public final Spinner spUserBank;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBranchCode;

  @NonNull
  public final TextInputLayout tilChequeNo;

  @NonNull
  public final TextInputLayout tilDepositedDate;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilTxtNo;

  /**
   * The only field holding a binding rather than a view; it is wired from the include slot, 1.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvAdminBankErr;

  @NonNull
  public final TextView tvPaymentModeErr;

  @NonNull
  public final TextView tvUserBankErr;

  /**
   * Parameters are in alphabetical order and matched by position, so the Impl's casts must list
   * slots in this order; two views of the same type swapped would still compile.
   */
  protected ActivityPaymentRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRequest, Button btnReset, TextInputEditText etAmount,
      TextInputEditText etBranchCode, TextInputEditText etChequeNo,
      TextInputEditText etDepositedDate, TextInputEditText etRemark, TextInputEditText etTxtNo,
      Spinner spAdminBank, Spinner spPaymentMode, Spinner spUserBank, TextInputLayout tilAmount,
      TextInputLayout tilBranchCode, TextInputLayout tilChequeNo, TextInputLayout tilDepositedDate,
      TextInputLayout tilRemark, TextInputLayout tilTxtNo, LoginToolbarBinding toolbar,
      TextView tvAdminBankErr, TextView tvPaymentModeErr, TextView tvUserBankErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.btnReset = btnReset;
    this.etAmount = etAmount;
    this.etBranchCode = etBranchCode;
    this.etChequeNo = etChequeNo;
    this.etDepositedDate = etDepositedDate;
    this.etRemark = etRemark;
    this.etTxtNo = etTxtNo;
    this.spAdminBank = spAdminBank;
    this.spPaymentMode = spPaymentMode;
    this.spUserBank = spUserBank;
    this.tilAmount = tilAmount;
    this.tilBranchCode = tilBranchCode;
    this.tilChequeNo = tilChequeNo;
    this.tilDepositedDate = tilDepositedDate;
    this.tilRemark = tilRemark;
    this.tilTxtNo = tilTxtNo;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained here, so its rebind requests travel up to this
    // binding; it reads the field assigned just before.
    setContainedBinding(this.toolbar);
    this.tvAdminBankErr = tvAdminBankErr;
    this.tvPaymentModeErr = tvPaymentModeErr;
    this.tvUserBankErr = tvUserBankErr;
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent for layout params, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPaymentRequestBinding>inflateInternal(inflater, R.layout.activity_payment_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityPaymentRequestBinding>inflateInternal(inflater, R.layout.activity_payment_request, null, false, component);
  }

  public static ActivityPaymentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_payment_request layout; the layout id picks the binding
    // type the cast expects.
    return (ActivityPaymentRequestBinding)bind(component, view, R.layout.activity_payment_request);
  }
}
