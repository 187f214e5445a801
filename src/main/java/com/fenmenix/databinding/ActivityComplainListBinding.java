/*
 * Binds the activity_complain_list layout, exposing a RecyclerView and the toolbar's nested
 * binding. The static factories either inflate R.layout.activity_complain_list through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind. When no
 * component is passed, DataBindingUtil.getDefaultComponent() fills it in.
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

public abstract class ActivityComplainListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvComplainList;

  /**
   * The toolbar's own binding; its views are reached through its fields.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Protected, so callers go through inflate or bind; the superclass gets the component and field
   * count, and both references are stored as given.
   */
  protected ActivityComplainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvComplainList, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComplainList = rvComplainList;
    this.toolbar = toolbar;
    // Ties the toolbar binding to this parent so it is updated through it; it must follow the
    // assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityComplainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainListBinding>inflateInternal(inflater, R.layout.activity_complain_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view's layout_ attributes give no layout params until
    // it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainListBinding>inflateInternal(inflater, R.layout.activity_complain_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated.
   */
  public static ActivityComplainListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainListBinding)bind(component, view, R.layout.activity_complain_list);
  }
}
