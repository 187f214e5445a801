/*
 * Holds typed references to the activity_payment layout: a RecyclerView named rvPayment and an
 * included toolbar binding. Static factories inflate the layout or attach to a view inflated from
 * it, and those without a component argument take DataBindingUtil's default component and
 * delegate.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPayment, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPayment = rvPayment;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are forwarded here; the field must be set first.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_payment layout.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
