/*
 * Ties the row_payment_request_history layout to a PaymentResp item through Android data binding.
 * The inflate and bind factories produce an instance whose final fields hold the layout's text
 * views. A concrete subclass implements setItem to supply the item, which getItem later returns.
 * Every factory overload ends in a ViewDataBinding call with the same layout id, and the default
 * binding component is used when the caller passes none.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.fenmenix.model.response.PaymentResp;

public abstract class RowPaymentRequestHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBranchcode;

  @NonNull
  public final TextView tvDipositdate;

  @NonNull
  public final TextView tvDipositin;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvRequestdate;

  @NonNull
  public final TextView tvSrno;

  @NonNull
  public final TextView tvStatus;

  /**
   * getItem reads this field, but the shown code never writes it, so it stays null until a
   * subclass's setItem assigns it.
   */
  @Bindable
  protected PaymentResp mItem;

  protected RowPaymentRequestHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvBranchcode, TextView tvDipositdate, TextView tvDipositin,
      TextView tvMode, TextView tvRequestdate, TextView tvSrno, TextView tvStatus) {
    // The superclass setup must run first, as Java requires; the views are then stored as given,
    // not looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBranchcode = tvBranchcode;
    this.tvDipositdate = tvDipositdate;
    this.tvDipositin = tvDipositin;
    this.tvMode = tvMode;
    this.tvRequestdate = tvRequestdate;
    this.tvSrno = tvSrno;
    this.tvStatus = tvStatus;
  }

  /**
   * Null is allowed by the annotation; what a null item shows in the row is left to the subclass.
   */
  public abstract void setItem(@Nullable PaymentResp item);

  @Nullable
  public PaymentResp getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the row to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RowPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPaymentRequestHistoryBinding>inflateInternal(inflater, R.layout.row_payment_request_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the row stays detached until a container
   * adds it.
   */
  @NonNull
  public static RowPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPaymentRequestHistoryBinding>inflateInternal(inflater, R.layout.row_payment_request_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument form relies on
   * the view coming from row_payment_request_history.
   */
  public static RowPaymentRequestHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentRequestHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowPaymentRequestHistoryBinding)bind(component, view, R.layout.row_payment_request_history);
  }
}
