/*
 * Gives typed access to the second user registration screen. Its views are Register and Reset
 * buttons, three TextInputEditText fields (address, pincode and remark), state and city Spinners,
 * and the binding of an included toolbar. An instance is built by inflating the step two layout or
 * by binding a view already inflated from it. The overloads without a component fetch the default
 * component and forward, and the overloads with one call ViewDataBinding with this layout's id.
 * All view fields are final, set once when the constructor runs.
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

public abstract class ActivityRegisterUserStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReg;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final LoginToolbarBinding toolbar;

  protected ActivityRegisterUserStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReg, Button btnReset, TextInputEditText etAddress,
      TextInputEditText etPincode, TextInputEditText etRemark, Spinner spCity, Spinner spState,
      LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReg = btnReg;
    this.btnReset = btnReset;
    this.etAddress = etAddress;
    this.etPincode = etPincode;
    this.etRemark = etRemark;
    this.spCity = spCity;
    this.spState = spState;
    this.toolbar = toolbar;
    // The included toolbar binding is made a child of this binding, so its rebind requests are
    // forwarded here.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityRegisterUserStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one; the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the register user step two layout and returns the binding created for it.
    return ViewDataBinding.<ActivityRegisterUserStepTwoBinding>inflateInternal(inflater, R.layout.activity_register_user_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterUserStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterUserStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view keeps default layout params until it is attached,
    // for example with setContentView.
    return ViewDataBinding.<ActivityRegisterUserStepTwoBinding>inflateInternal(inflater, R.layout.activity_register_user_step_two, null, false, component);
  }

  public static ActivityRegisterUserStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterUserStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout, since its views are mapped by this
    // layout id.
    return (ActivityRegisterUserStepTwoBinding)bind(component, view, R.layout.activity_register_user_step_two);
  }
}
