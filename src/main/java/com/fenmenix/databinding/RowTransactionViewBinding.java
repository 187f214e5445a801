/*
 * Ties the row_transaction_view layout to a RechargeData item through Android data binding. The
 * inflate and bind factories return an instance holding the layout's views in final fields: one
 * LinearLayout and nine TextViews. A concrete subclass provides the item through setItem, and
 * getItem hands it back. All overloads route through ViewDataBinding with
 * R.layout.row_transaction_view, falling back to DataBindingUtil's default component when none is
 * given.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.fenmenix.model.response.RechargeData;

public abstract class RowTransactionViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDownloadComplainView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRechargeNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Nothing shown assigns this field, so getItem returns null until a subclass's setItem stores a
   * RechargeData.
   */
  @Bindable
  protected RechargeData mItem;

  /**
   * Ten views arrive in a fixed order after the superclass arguments; a caller that swaps two
   * same-typed TextView arguments would bind the wrong views with no error.
   */
  protected RowTransactionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDownloadComplainView, TextView tvAmount, TextView tvBid, TextView tvCircle,
      TextView tvComplain, TextView tvDate, TextView tvDownload, TextView tvOperator,
      TextView tvRechargeNumber, TextView tvStatus) {
    // Must come first in the constructor; the field assignments follow it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDownloadComplainView = llDownloadComplainView;
    this.tvAmount = tvAmount;
    this.tvBid = tvBid;
    this.tvCircle = tvCircle;
    this.tvComplain = tvComplain;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvOperator = tvOperator;
    this.tvRechargeNumber = tvRechargeNumber;
    this.tvStatus = tvStatus;
  }

  /**
   * Takes a nullable item, leaving the handling of null to the implementing subclass.
   */
  public abstract void setItem(@Nullable RechargeData item);

  @Nullable
  public RechargeData getItem() {
    return mItem;
  }

  /**
   * Uses the default component; root may be null, in which case nothing is attached whatever
   * attachToRoot says.
   */
  @NonNull
  public static RowTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTransactionViewBinding>inflateInternal(inflater, R.layout.row_transaction_view, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static RowTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTransactionViewBinding>inflateInternal(inflater, R.layout.row_transaction_view, null, false, component);
  }

  public static RowTransactionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the superclass bind is cast to this type; a view inflated from another layout
   * would not match.
   */
  @Deprecated
  public static RowTransactionViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTransactionViewBinding)bind(component, view, R.layout.row_transaction_view);
  }
}
