/*
 * Gives typed access to the recharge history screen: a list view and the binding of an included
 * toolbar. Instances come from inflating the recharge history layout or from binding a view
 * already inflated from it. Each overload without a component fetches the default component and
 * forwards to its counterpart, and ViewDataBinding does the real work.
 * ActivityRechargeHistoryBindingImpl is a concrete subclass that maps the views and schedules
 * rebinds.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenix.R;

public abstract class ActivityRechargeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRechargeHistory;

  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivityRechargeHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRechargeHistory, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRechargeHistory = rvRechargeHistory;
    this.toolbar = toolbar;
    // Links the included toolbar binding to this binding so its rebinds go through this one; the
    // Impl also forwards invalidation and lifecycle owner calls to it.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the new view is added to root as
    // it is inflated.
    return ViewDataBinding.<ActivityRechargeHistoryBinding>inflateInternal(inflater, R.layout.activity_recharge_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeHistoryBinding>inflateInternal(inflater, R.layout.activity_recharge_history, null, false, component);
  }

  public static ActivityRechargeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeHistoryBinding)bind(component, view, R.layout.activity_recharge_history);
  }
}
