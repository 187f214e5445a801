/*
 * Gives typed access to the views of the login_toolbar layout (two ImageViews and a TextView) and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each inflate overload without a component argument forwards to its deprecated sibling
 * with DataBindingUtil.getDefaultComponent(). That sibling calls ViewDataBinding.inflateInternal
 * with R.layout.login_toolbar, and bind reaches ViewDataBinding.bind in the same way.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class LoginToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass calls this constructor, because the class is abstract, and passes _localFieldCount
   * straight to ViewDataBinding. The view fields are final, so they cannot be replaced after
   * construction.
   */
  protected LoginToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imgLogout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imgLogout = imgLogout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginToolbarBinding>inflateInternal(inflater, R.layout.login_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginToolbarBinding>inflateInternal(inflater, R.layout.login_toolbar, null, false, component);
  }

  public static LoginToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for R.layout.login_toolbar to be a LoginToolbarBinding.
    // Any other type would throw ClassCastException here.
    return (LoginToolbarBinding)bind(component, view, R.layout.login_toolbar);
  }
}
