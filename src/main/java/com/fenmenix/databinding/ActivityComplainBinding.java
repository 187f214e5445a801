/*
 * Gives typed access to the views of the activity_complain layout: seven views, namely two
 * buttons, two EditTexts, two RadioButtons and a Spinner, plus the toolbar's nested binding.
 * inflate builds the layout through ViewDataBinding.inflateInternal and bind wraps an existing
 * view through ViewDataBinding.bind, both using R.layout.activity_complain. Overloads with no
 * component argument use the default component from DataBindingUtil.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplain;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etRechargeId;

  @NonNull
  public final RadioButton radioSpecial;

  @NonNull
  public final RadioButton radioTopup;

  @NonNull
  public final Spinner spnType;

  /**
   * Another binding rather than a view; the toolbar's views are its fields.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Instances come only from the factories; the component and field count go to the superclass and
   * the views are stored as passed.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplain, Button btnReset, EditText etMessage, EditText etRechargeId,
      RadioButton radioSpecial, RadioButton radioTopup, Spinner spnType,
      LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplain = btnComplain;
    this.btnReset = btnReset;
    this.etMessage = etMessage;
    this.etRechargeId = etRechargeId;
    this.radioSpecial = radioSpecial;
    this.radioTopup = radioTopup;
    this.spnType = spnType;
    this.toolbar = toolbar;
    // Registers the toolbar as contained so its updates run through this binding; it comes after
    // the assignment because it reads that field.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true also adds the view to root; otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is unattached and has no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating.
   */
  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
