/*
 * Declares the binding type for the spinner_text layout, which exposes one text view, spinnerText,
 * and holds no bindable variable. All of its static inflate and bind methods resolve that layout
 * resource through ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class SpinnerTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerText;

  /**
   * The subclass passes the layout's text view here; in that layout this is the root view itself.
   */
  protected SpinnerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spinnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerText = spinnerText;
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SpinnerTextBinding>inflateInternal(inflater, R.layout.spinner_text, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the text view is returned unattached.
    return ViewDataBinding.<SpinnerTextBinding>inflateInternal(inflater, R.layout.spinner_text, null, false, component);
  }

  public static SpinnerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type for a view that is already inflated.
    return (SpinnerTextBinding)bind(component, view, R.layout.spinner_text);
  }
}
