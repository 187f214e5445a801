/*
 * Holds typed references to the views of the activity_home layout (a list, an included toolbar
 * binding and two text views) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument supplies
 * DataBindingUtil's default component and hands off to the overload that takes one, which passes
 * R.layout.activity_home to ViewDataBinding. A concrete subclass finds the views and passes them
 * to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenix.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lvMenulist;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWelcomeUser;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvMenulist, LoginToolbarBinding toolbar, TextView tvBalance,
      TextView tvWelcomeUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvMenulist = lvMenulist;
    this.toolbar = toolbar;
    // Marks this binding as the toolbar binding's container, so rebind requests from the toolbar
    // are forwarded here; it reads the field, so it must follow the assignment above.
    setContainedBinding(this.toolbar);
    this.tvBalance = tvBalance;
    this.tvWelcomeUser = tvWelcomeUser;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent, and adds the result to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a standalone view whose layout params come from no parent.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_home layout, since the layout id
    // decides which binding type is built.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
