/*
 * Gives typed access to the eleven TextViews of the row_custom_search_result layout and holds one
 * SearchRechargeData record in the @Bindable mItem field. Inflate overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and delegate to
 * ViewDataBinding.inflateInternal. Bind overloads delegate to ViewDataBinding.bind and cast the
 * result. Data comes in through the abstract setItem, which a subclass implements, and getItem
 * only reads mItem back.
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
import com.fenmenix.model.response.SearchRechargeData;

public abstract class RowCustomSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvClintName;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRechargeNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Null until assigned. getItem exposes it for reading, and setItem is the public way to change
   * it.
   */
  @Bindable
  protected SearchRechargeData mItem;

  /**
   * The eleven views arrive in the same order in which the fields are declared. Every one of them
   * is a TextView, so swapping two arguments would still compile but would wire the wrong views.
   */
  protected RowCustomSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvBid, TextView tvCircle, TextView tvClintName,
      TextView tvComplain, TextView tvDate, TextView tvDistribute, TextView tvDownloadInvoice,
      TextView tvOperator, TextView tvRechargeNumber, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBid = tvBid;
    this.tvCircle = tvCircle;
    this.tvClintName = tvClintName;
    this.tvComplain = tvComplain;
    this.tvDate = tvDate;
    this.tvDistribute = tvDistribute;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvOperator = tvOperator;
    this.tvRechargeNumber = tvRechargeNumber;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable SearchRechargeData item);

  @Nullable
  public SearchRechargeData getItem() {
    return mItem;
  }

  @NonNull
  public static RowCustomSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers do not need the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCustomSearchResultBinding>inflateInternal(inflater, R.layout.row_custom_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.<RowCustomSearchResultBinding>inflateInternal(inflater, R.layout.row_custom_search_result, null, false, component);
  }

  public static RowCustomSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCustomSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException would be thrown here if the binding returned for this layout were of a
    // different type.
    return (RowCustomSearchResultBinding)bind(component, view, R.layout.row_custom_search_result);
  }
}
