/*
 * Gives typed access to the views of the activity_add_money_to_wallet layout: nine views, among
 * them a WebView, a ViewFlipper and a RadioGroup with two RadioButtons, plus the toolbar's nested
 * binding. Inflation goes through ViewDataBinding.inflateInternal and wrapping an existing view
 * through ViewDataBinding.bind, both keyed by R.layout.activity_add_money_to_wallet. The overloads
 * with no component argument pass in the default component from DataBindingUtil.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class ActivityAddMoneyToWalletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final WebView paymentWebview;

  @NonNull
  public final RadioButton rdbUpi;

  @NonNull
  public final RadioButton rdbcard;

  @NonNull
  public final RadioGroup rgPaymentMode;

  /**
   * Holds another binding, not a view; its fields give the toolbar's own views.
   */
  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPaymentOption;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only the inflate and bind factories create instances; the first three arguments go to the
   * superclass and the views are kept exactly as passed.
   */
  protected ActivityAddMoneyToWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddMoney, EditText etAmount, WebView paymentWebview,
      RadioButton rdbUpi, RadioButton rdbcard, RadioGroup rgPaymentMode,
      LoginToolbarBinding toolbar, TextView tvBalance, TextView tvPaymentOption,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMoney = btnAddMoney;
    this.etAmount = etAmount;
    this.paymentWebview = paymentWebview;
    this.rdbUpi = rdbUpi;
    this.rdbcard = rdbcard;
    this.rgPaymentMode = rgPaymentMode;
    this.toolbar = toolbar;
    // Ties the toolbar binding to this one so it is updated through the parent; it runs after
    // this.toolbar is assigned because it reads that field.
    setContainedBinding(this.toolbar);
    this.tvBalance = tvBalance;
    this.tvPaymentOption = tvPaymentOption;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static ActivityAddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root; with a
    // null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, typed as Object, is handed straight to inflateInternal; the overloads without
   * it use the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMoneyToWalletBinding>inflateInternal(inflater, R.layout.activity_add_money_to_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the returned binding's root view has no parent
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMoneyToWalletBinding>inflateInternal(inflater, R.layout.activity_add_money_to_wallet, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, using the default component.
   */
  public static ActivityAddMoneyToWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyToWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddMoneyToWalletBinding)bind(component, view, R.layout.activity_add_money_to_wallet);
  }
}
