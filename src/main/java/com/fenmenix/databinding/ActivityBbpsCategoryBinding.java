/*
 * Gives typed access to the views of the activity_bbps_category layout: six views, among them a
 * RecyclerView, plus the toolbar's nested binding. The static factories create it either by
 * inflating R.layout.activity_bbps_category through ViewDataBinding.inflateInternal or by binding
 * an existing view through ViewDataBinding.bind. Factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenix.R;

public abstract class ActivityBbpsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBbps;

  @NonNull
  public final RelativeLayout rlTopLogo;

  @NonNull
  public final RecyclerView rvRechargeType;

  /**
   * A binding of its own, so the toolbar's views are reached through its fields rather than
   * directly here.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topViewSeprator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBbpsTitle;

  /**
   * Instances come only from the factories; the superclass takes the component and field count,
   * and each view is stored as given.
   */
  protected ActivityBbpsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBbps, RelativeLayout rlTopLogo, RecyclerView rvRechargeType,
      LoginToolbarBinding toolbar, View topViewSeprator, TextView tvBalance, TextView tvBbpsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBbps = ivBbps;
    this.rlTopLogo = rlTopLogo;
    this.rvRechargeType = rvRechargeType;
    this.toolbar = toolbar;
    // Makes the toolbar binding a contained child, so it is updated through this binding; it reads
    // this.toolbar, so the order matters.
    setContainedBinding(this.toolbar);
    this.topViewSeprator = topViewSeprator;
    this.tvBalance = tvBalance;
    this.tvBbpsTitle = tvBbpsTitle;
  }

  @NonNull
  public static ActivityBbpsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, or attachToRoot is false, the caller must add the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbpsCategoryBinding>inflateInternal(inflater, R.layout.activity_bbps_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbpsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; layout_ attributes on the top view give no layout params
    // until it joins a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBbpsCategoryBinding>inflateInternal(inflater, R.layout.activity_bbps_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityBbpsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbpsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBbpsCategoryBinding)bind(component, view, R.layout.activity_bbps_category);
  }
}
