/*
 * Gives typed access to the payment request history screen: a RecyclerView and the binding of an
 * included toolbar layout. An instance is obtained either by inflating the layout with one of the
 * inflate overloads or by attaching to an already inflated view with bind. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it on to the overload that
 * takes one. ViewDataBinding then does the inflating or mapping, using this screen's layout id.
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

public abstract class ActivityPaymentRequestHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPaymentRequestHistory;

  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivityPaymentRequestHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPaymentRequestHistory, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaymentRequestHistory = rvPaymentRequestHistory;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so rebind requests raised by the
    // toolbar are routed through this binding rather than scheduled alone.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentRequestHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_request_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached; the caller must
    // attach getRoot(), for example by passing it to setContentView.
    return ViewDataBinding.<ActivityPaymentRequestHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_request_history, null, false, component);
  }

  public static ActivityPaymentRequestHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentRequestHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the framework can check that the view came from this layout
    // before the result is cast.
    return (ActivityPaymentRequestHistoryBinding)bind(component, view, R.layout.activity_payment_request_history);
  }
}
