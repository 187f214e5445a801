/*
 * Gives typed access to the views of the activity_add_balance layout: nine views plus the included
 * toolbar's own binding, all set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_add_balance, and every bind overload ends
 * in ViewDataBinding.bind with the same id. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actvChild;

  @NonNull
  public final Button btnAddBalance;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final Spinner spChild;

  @NonNull
  public final TextInputLayout tilAmount;

  /**
   * A nested binding rather than a view, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChildUserErr;

  @NonNull
  public final TextView tvChildbalance;

  /**
   * Protected, so instances come from inflate or bind; the component and field count go to
   * ViewDataBinding unchanged and each view is stored as given.
   */
  protected ActivityAddBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actvChild, Button btnAddBalance, Button btnReset,
      TextInputEditText etAmount, Spinner spChild, TextInputLayout tilAmount,
      LoginToolbarBinding toolbar, TextView tvBalance, TextView tvChildUserErr,
      TextView tvChildbalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvChild = actvChild;
    this.btnAddBalance = btnAddBalance;
    this.btnReset = btnReset;
    this.etAmount = etAmount;
    this.spChild = spChild;
    this.tilAmount = tilAmount;
    this.toolbar = toolbar;
    // Marks the toolbar binding as contained in this one so its updates run through this parent;
    // it reads this.toolbar, so it must come after that assignment.
    setContainedBinding(this.toolbar);
    this.tvBalance = tvBalance;
    this.tvChildUserErr = tvChildUserErr;
    this.tvChildbalance = tvChildbalance;
  }

  @NonNull
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, a non-null root only supplies layout params and
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBalanceBinding>inflateInternal(inflater, R.layout.activity_add_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes give no layout params until it
    // is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBalanceBinding>inflateInternal(inflater, R.layout.activity_add_balance, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static ActivityAddBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBalanceBinding)bind(component, view, R.layout.activity_add_balance);
  }
}
