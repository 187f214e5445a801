/*
 * Binds the activity_complain_bbps layout, which exposes only the included toolbar's nested
 * binding. The static factories either inflate R.layout.activity_complain_bbps through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ActivityComplainBbpsBinding extends ViewDataBinding {
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Protected: instances come from inflate or bind, and the component and field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityComplainBbpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes the toolbar binding a contained child so the parent schedules its updates; it reads
    // this.toolbar, so it follows the assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityComplainBbpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false or a null root, the caller must attach the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBbpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBbpsBinding>inflateInternal(inflater, R.layout.activity_complain_bbps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBbpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes give no layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBbpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBbpsBinding>inflateInternal(inflater, R.layout.activity_complain_bbps, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of creating one.
   */
  public static ActivityComplainBbpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBbpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainBbpsBinding)bind(component, view, R.layout.activity_complain_bbps);
  }
}
