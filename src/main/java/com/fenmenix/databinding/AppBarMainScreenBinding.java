/*
 * Gives typed access to the main screen app bar layout, which includes the content main screen
 * layout. The binding for that included layout is kept in contentMainScreen. Instances come from
 * inflating the app bar layout or from binding a view already inflated from it. Overloads without
 * a component fetch the default component and forward. The component-taking overloads call
 * ViewDataBinding with this layout id.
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

public abstract class AppBarMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainScreenBinding contentMainScreen;

  protected AppBarMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainScreenBinding contentMainScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMainScreen = contentMainScreen;
    // Makes this binding the container of the content binding, so rebinds raised in the nested
    // layout are routed here.
    setContainedBinding(this.contentMainScreen);
  }

  @NonNull
  public static AppBarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the app bar layout; the nested content layout and its binding are created along
    // with it.
    return ViewDataBinding.<AppBarMainScreenBinding>inflateInternal(inflater, R.layout.app_bar_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<AppBarMainScreenBinding>inflateInternal(inflater, R.layout.app_bar_main_screen, null, false, component);
  }

  public static AppBarMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that must come from the app bar layout, and casts the result to this type.
    return (AppBarMainScreenBinding)bind(component, view, R.layout.app_bar_main_screen);
  }
}
