/*
 * Binds one row of the row_complain_history layout. Eight TextViews are exposed as final fields,
 * and one Complain item is held in the @Bindable mItem field. The item goes in through the
 * abstract setItem, which a subclass implements, and comes back out through getItem. The static
 * inflate and bind factories all lead to ViewDataBinding with R.layout.row_complain_history. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import com.fenmenix.model.response.Complain;

public abstract class RowComplainHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCdate;

  @NonNull
  public final TextView tvComplainid;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSdate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTno;

  @NonNull
  public final TextView tvType;

  /**
   * The field is protected so that the subclass's setItem can write it. It stays null until
   * something assigns it.
   */
  @Bindable
  protected Complain mItem;

  protected RowComplainHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCdate, TextView tvComplainid, TextView tvMessage, TextView tvRemark,
      TextView tvSdate, TextView tvStatus, TextView tvTno, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCdate = tvCdate;
    this.tvComplainid = tvComplainid;
    this.tvMessage = tvMessage;
    this.tvRemark = tvRemark;
    this.tvSdate = tvSdate;
    this.tvStatus = tvStatus;
    this.tvTno = tvTno;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable Complain item);

  @Nullable
  public Complain getItem() {
    return mItem;
  }

  @NonNull
  public static RowComplainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowComplainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowComplainHistoryBinding>inflateInternal(inflater, R.layout.row_complain_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowComplainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so LayoutInflater applies no parent layout params
    // to the root. Pass the parent to the three-argument overload to get them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowComplainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowComplainHistoryBinding>inflateInternal(inflater, R.layout.row_complain_history, null, false, component);
  }

  public static RowComplainHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowComplainHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowComplainHistoryBinding)bind(component, view, R.layout.row_complain_history);
  }
}
