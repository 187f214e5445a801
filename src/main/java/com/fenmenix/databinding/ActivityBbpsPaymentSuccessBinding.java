/*
 * Holds typed references to the views of the activity_bbps_payment_success layout, so an activity
 * can fill in a payment receipt without looking views up by id. The static inflate methods build a
 * new view tree from that layout, while bind wraps a tree that already exists. Every path ends in
 * a ViewDataBinding helper keyed on the same layout resource. The overloads without a component
 * pass DataBindingUtil's default one. The class is abstract and only its constructor sets the
 * final view fields, so a subclass supplies the actual views.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

/**
 * Every view field is final and set exactly once in the constructor, so the references stay fixed
 * for the life of the binding. All of them are marked non-null, meaning the layout is expected to
 * contain each view in every configuration.
 */
public abstract class ActivityBbpsPaymentSuccessBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBillInfo;

  @NonNull
  public final LinearLayout llBillerField;

  @NonNull
  public final LinearLayout llMarginReportView;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApprovalNumber;

  @NonNull
  public final TextView tvBbpsRefId;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvBillPeriod;

  @NonNull
  public final TextView tvBillerId;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCustConveFees;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInitiatingChannel;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvTransactionsTime;

  @NonNull
  public final TextView tvTrnStatus;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and it sizes its tracking of observable
   * variables from it. The view arguments are positional and many share the TextView type, so
   * swapping two of them would still compile but would show data in the wrong view.
   */
  protected ActivityBbpsPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDownload, AppCompatButton btnHome, ImageView ivBack,
      LinearLayout llBillInfo, LinearLayout llBillerField, LinearLayout llMarginReportView,
      LinearLayout llReceipt, TextView tvAmount, TextView tvApprovalNumber, TextView tvBbpsRefId,
      TextView tvBillDate, TextView tvBillNumber, TextView tvBillPeriod, TextView tvBillerId,
      TextView tvBillerName, TextView tvCategory, TextView tvCustConveFees,
      TextView tvCustomerName, TextView tvDueDate, TextView tvInitiatingChannel,
      TextView tvMobileNo, TextView tvPaymentMode, TextView tvTitle, TextView tvTotalPayment,
      TextView tvTransactionsTime, TextView tvTrnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnHome = btnHome;
    this.ivBack = ivBack;
    this.llBillInfo = llBillInfo;
    this.llBillerField = llBillerField;
    this.llMarginReportView = llMarginReportView;
    this.llReceipt = llReceipt;
    this.tvAmount = tvAmount;
    this.tvApprovalNumber = tvApprovalNumber;
    this.tvBbpsRefId = tvBbpsRefId;
    this.tvBillDate = tvBillDate;
    this.tvBillNumber = tvBillNumber;
    this.tvBillPeriod = tvBillPeriod;
    this.tvBillerId = tvBillerId;
    this.tvBillerName = tvBillerName;
    this.tvCategory = tvCategory;
    this.tvCustConveFees = tvCustConveFees;
    this.tvCustomerName = tvCustomerName;
    this.tvDueDate = tvDueDate;
    this.tvInitiatingChannel = tvInitiatingChannel;
    this.tvMobileNo = tvMobileNo;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTitle = tvTitle;
    this.tvTotalPayment = tvTotalPayment;
    this.tvTransactionsTime = tvTransactionsTime;
    this.tvTrnStatus = tvTrnStatus;
  }

  @NonNull
  public static ActivityBbpsPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil and may be null.
    // Forwarding keeps the layout id named in only one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBbpsPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bbps_payment_success and attaches the result to
    // root only when attachToRoot is true. When root is null, the top view's XML layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityBbpsPaymentSuccessBinding>inflateInternal(inflater, R.layout.activity_bbps_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbpsPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBbpsPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the three-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityBbpsPaymentSuccessBinding>inflateInternal(inflater, R.layout.activity_bbps_payment_success, null, false, component);
  }

  public static ActivityBbpsPaymentSuccessBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere. The view must be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ActivityBbpsPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id, because the generic bind
    // returns the base ViewDataBinding type.
    return (ActivityBbpsPaymentSuccessBinding)bind(component, view, R.layout.activity_bbps_payment_success);
  }
}
