/*
 * Gives typed access to the transaction search screen, whose only named view is the binding of an
 * included toolbar. Other views are reached through getRoot(). An instance comes from inflating
 * the search transaction layout or from binding a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default component and forward to the overloads that
 * take one, which call ViewDataBinding with this layout id.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class ActivitySearchTansactionBinding extends ViewDataBinding {
  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivitySearchTansactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Links the toolbar binding to this binding, so its rebind requests are routed here rather
    // than scheduled alone.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySearchTansactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTansactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root as it is inflated.
    return ViewDataBinding.<ActivitySearchTansactionBinding>inflateInternal(inflater, R.layout.activity_search_tansaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchTansactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTansactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent; the caller attaches it.
    return ViewDataBinding.<ActivitySearchTansactionBinding>inflateInternal(inflater, R.layout.activity_search_tansaction, null, false, component);
  }

  public static ActivitySearchTansactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchTansactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view using this layout's id and casts the result.
    return (ActivitySearchTansactionBinding)bind(component, view, R.layout.activity_search_tansaction);
  }
}
