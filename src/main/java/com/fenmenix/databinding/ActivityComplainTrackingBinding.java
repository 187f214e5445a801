/*
 * Binds the activity_complain_tracking layout, whose only exposed member is the included toolbar's
 * nested binding. The static factories create it by inflating R.layout.activity_complain_tracking
 * through ViewDataBinding.inflateInternal or by wrapping an existing view through
 * ViewDataBinding.bind. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityComplainTrackingBinding extends ViewDataBinding {
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Only the factories create instances; the component and field count are passed to
   * ViewDataBinding as received.
   */
  protected ActivityComplainTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes the toolbar binding a contained child so this parent drives its updates; it reads
    // this.toolbar, so it follows the assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityComplainTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, or attachToRoot false, the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainTrackingBinding>inflateInternal(inflater, R.layout.activity_complain_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes yield no layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainTrackingBinding>inflateInternal(inflater, R.layout.activity_complain_tracking, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static ActivityComplainTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainTrackingBinding)bind(component, view, R.layout.activity_complain_tracking);
  }
}
