/*
 * Gives typed access to the views of the first user registration screen. These are Next and Reset
 * buttons, four TextInputEditText fields (email, fname, mobile and pname), a user type Spinner,
 * and the binding of an included toolbar. Callers get an instance by inflating the register user
 * layout or by binding a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and forward to the overloads that take one, which call
 * ViewDataBinding with this layout id. Each field is final and set once in the constructor, so the
 * references stay fixed for the life of the binding.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityRegisterUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFname;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPname;

  @NonNull
  public final Spinner spUserType;

  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivityRegisterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnReset, TextInputEditText etEmail, TextInputEditText etFname,
      TextInputEditText etMobile, TextInputEditText etPname, Spinner spUserType,
      LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etMobile = etMobile;
    this.etPname = etPname;
    this.spUserType = spUserType;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained, so rebind requests raised inside the toolbar
    // layout go through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument only matters when attaching or for layout params; inflation itself uses
    // only the layout id and the component.
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The default component fetched by the caller may be null if none was set; it is passed
    // through unchanged.
    return ViewDataBinding.<ActivityRegisterUserBinding>inflateInternal(inflater, R.layout.activity_register_user, null, false, component);
  }

  public static ActivityRegisterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a register user layout, since the framework maps views using
    // that layout id.
    return (ActivityRegisterUserBinding)bind(component, view, R.layout.activity_register_user);
  }
}
