/*
 * Holds typed references to the activity_otp views (the etOtp input, resend and submit buttons,
 * and a toolbar layout) and offers static factories that inflate the layout or attach to a view
 * inflated from it. The factories without a component argument fill in DataBindingUtil's default
 * component before delegating.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etOtp;

  /**
   * Here toolbar is a plain LinearLayout, not an included binding, so the constructor does not
   * register it with setContainedBinding.
   */
  @NonNull
  public final LinearLayout toolbar;

  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResend, Button btnSubmit, TextInputEditText etOtp, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.etOtp = etOtp;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only if attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller gets a detached root view.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_otp layout for the cast to hold.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
