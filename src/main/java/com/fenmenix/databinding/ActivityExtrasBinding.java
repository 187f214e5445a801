/*
 * Binds the activity_extras layout, exposing a RecyclerView and the toolbar's nested binding.
 * inflate creates the layout through ViewDataBinding.inflateInternal and bind wraps an existing
 * view through ViewDataBinding.bind, both keyed by R.layout.activity_extras. The overloads without
 * a component argument supply the default component from DataBindingUtil.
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

public abstract class ActivityExtrasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvComplain;

  /**
   * A nested binding; the toolbar's views are its fields, not this class's.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Protected: instances come from inflate or bind, and the component and field count go to the
   * superclass untouched.
   */
  protected ActivityExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvComplain, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComplain = rvComplain;
    this.toolbar = toolbar;
    // Registers the toolbar as contained so its updates run through this binding; it must come
    // after the assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true also adds the view to root; otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExtrasBinding>inflateInternal(inflater, R.layout.activity_extras, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless, so the returned root view has no layout params from a parent until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtrasBinding>inflateInternal(inflater, R.layout.activity_extras, null, false, component);
  }

  /**
   * Binds to an already inflated view.
   */
  public static ActivityExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExtrasBinding)bind(component, view, R.layout.activity_extras);
  }
}
