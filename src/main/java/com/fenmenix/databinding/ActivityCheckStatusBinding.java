/*
 * Gives typed access to the views of the activity_check_status layout: ten views, namely three
 * buttons, three TextInputEditText fields, three TextInputLayout wrappers and a Spinner, plus the
 * toolbar's nested binding. inflate creates the layout with ViewDataBinding.inflateInternal and
 * bind wraps an existing view with ViewDataBinding.bind, both keyed by
 * R.layout.activity_check_status. Overloads with no component argument supply DataBindingUtil's
 * default component.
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
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCheckStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextInputEditText etRechargeId;

  @NonNull
  public final TextInputEditText etRechargeMonth;

  @NonNull
  public final TextInputEditText etRechargeNumber;

  @NonNull
  public final Spinner spChild;

  @NonNull
  public final TextInputLayout tilRechargeId;

  @NonNull
  public final TextInputLayout tilRechargeMonth;

  @NonNull
  public final TextInputLayout tilRechargeNumber;

  /**
   * Holds the toolbar's own binding; its views are reached through that object's fields.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  /**
   * Protected, so callers use the factories; the first three arguments go to ViewDataBinding and
   * each view is kept as given.
   */
  protected ActivityCheckStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, Button btnReset, Button btnSearch, TextInputEditText etRechargeId,
      TextInputEditText etRechargeMonth, TextInputEditText etRechargeNumber, Spinner spChild,
      TextInputLayout tilRechargeId, TextInputLayout tilRechargeMonth,
      TextInputLayout tilRechargeNumber, LoginToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etRechargeId = etRechargeId;
    this.etRechargeMonth = etRechargeMonth;
    this.etRechargeNumber = etRechargeNumber;
    this.spChild = spChild;
    this.tilRechargeId = tilRechargeId;
    this.tilRechargeMonth = tilRechargeMonth;
    this.tilRechargeNumber = tilRechargeNumber;
    this.toolbar = toolbar;
    // Ties the toolbar binding to this parent so its updates run through it; it must follow the
    // assignment, since it reads this.toolbar.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it is used as the parent only when attachToRoot is true, and otherwise
    // just for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The Object component goes straight to inflateInternal; the non-deprecated overloads pass the
   * default component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStatusBinding>inflateInternal(inflater, R.layout.activity_check_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the top view's layout_ attributes give no layout params until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckStatusBinding>inflateInternal(inflater, R.layout.activity_check_status, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static ActivityCheckStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the general binding type for the layout id, and the cast narrows
   * it to this class.
   */
  @Deprecated
  public static ActivityCheckStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckStatusBinding)bind(component, view, R.layout.activity_check_status);
  }
}
