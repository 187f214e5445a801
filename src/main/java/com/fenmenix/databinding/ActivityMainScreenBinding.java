/*
 * Holds typed references for the activity_main_screen layout: the binding of an included app bar
 * layout and a navigation view. Static factories inflate the layout or attach to a view inflated
 * from it, and the overloads without a component fill in DataBindingUtil's default component
 * before delegating. ActivityMainScreenBindingImpl maps the views and passes them to the protected
 * constructor.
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
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainScreenBinding appBarMainScreen;

  @NonNull
  public final NavigationView navView;

  protected ActivityMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainScreenBinding appBarMainScreen, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMainScreen = appBarMainScreen;
    // Registers the app bar binding as contained in this one, so rebinds it requests are forwarded
    // here; it must come after the field is set.
    setContainedBinding(this.appBarMainScreen);
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned root view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainScreenBinding>inflateInternal(inflater, R.layout.activity_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainScreenBinding>inflateInternal(inflater, R.layout.activity_main_screen, null, false, component);
  }

  public static ActivityMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_main_screen layout, whose layout id makes the cast
    // hold.
    return (ActivityMainScreenBinding)bind(component, view, R.layout.activity_main_screen);
  }
}
