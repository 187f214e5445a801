/*
 * Binds the activity_bank_details layout, whose only exposed member is the included toolbar's
 * nested binding. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view through
 * ViewDataBinding.bind, both using R.layout.activity_bank_details. Where no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ActivityBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Protected: instances come from inflate or bind, and the component and count go to
   * ViewDataBinding untouched.
   */
  protected ActivityBankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding so the parent drives its updates; it must
    // follow the assignment above.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is optional; when attachToRoot is false, root only shapes the layout params and the
    // caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes yield no layout params until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one.
   */
  public static ActivityBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankDetailsBinding)bind(component, view, R.layout.activity_bank_details);
  }
}
