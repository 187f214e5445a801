/*
 * Gives typed access to the recharge type screen: a RecyclerView, an alert TextView and the
 * binding of an included toolbar. A caller either inflates the recharge type layout or binds an
 * already inflated view of it. The short inflate and bind overloads fetch the default component
 * and forward to the overloads taking one, and those call ViewDataBinding with this layout's id.
 * The toolbar binding becomes a contained binding so that its rebinds go through this binding.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenix.R;

public abstract class ActivityRechargeTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRechargeType;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlert;

  protected ActivityRechargeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRechargeType, LoginToolbarBinding toolbar, TextView tvAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRechargeType = rvRechargeType;
    this.toolbar = toolbar;
    // Must follow the assignment above, because it registers the field just set; calling it with a
    // null field would fail.
    setContainedBinding(this.toolbar);
    this.tvAlert = tvAlert;
  }

  @NonNull
  public static ActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating with root and attachToRoot false still uses root's layout params for the new view
    // but does not add it to root.
    return ViewDataBinding.<ActivityRechargeTypeBinding>inflateInternal(inflater, R.layout.activity_recharge_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout params from a parent until the caller
    // attaches it.
    return ViewDataBinding.<ActivityRechargeTypeBinding>inflateInternal(inflater, R.layout.activity_recharge_type, null, false, component);
  }

  public static ActivityRechargeTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning a binding created for this layout id.
    return (ActivityRechargeTypeBinding)bind(component, view, R.layout.activity_recharge_type);
  }
}
