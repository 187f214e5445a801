/*
 * Holds typed references to the activity_login views (a button, a checkbox, the etUserid and
 * etPassword inputs and two text views) and offers static factories that inflate that layout or
 * attach to a view inflated from it. The factories without a component argument fill in
 * DataBindingUtil's default component and delegate to the overloads that take one, which pass
 * R.layout.activity_login to ViewDataBinding. None of the fields is a nested binding, so the
 * protected constructor only stores the views it is given.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkRemember;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserid;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgotPass;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox checkRemember, TextInputEditText etPassword,
      TextInputEditText etUserid, TextView tvCreateAccount, TextView tvForgotPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkRemember = checkRemember;
    this.etPassword = etPassword;
    this.etUserid = etUserid;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgotPass = tvForgotPass;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // view is left unattached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for a view that is the root of an activity_login layout; the
    // layout id selects the binding type, which is what lets the cast hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
