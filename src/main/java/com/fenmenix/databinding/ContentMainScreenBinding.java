/*
 * Gives typed access to the main screen content layout, whose one named view is the menu list
 * RecyclerView. It has no included layouts, so unlike the screens that include a toolbar, it
 * registers no contained binding. A caller can inflate it directly or obtain its binding from
 * AppBarMainScreenBinding.contentMainScreen. Overloads without a component fetch the default
 * component and forward to those that take one, which call ViewDataBinding with this layout id.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenix.R;

public abstract class ContentMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lvMenulist;

  protected ContentMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvMenulist) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so the reference to the list stays the same for the life of this binding.
    this.lvMenulist = lvMenulist;
  }

  @NonNull
  public static ContentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null, because the new view is added to root.
    return ViewDataBinding.<ContentMainScreenBinding>inflateInternal(inflater, R.layout.content_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the content layout without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ContentMainScreenBinding>inflateInternal(inflater, R.layout.content_main_screen, null, false, component);
  }

  public static ContentMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing content layout view by this layout id and casts the result to this type.
    return (ContentMainScreenBinding)bind(component, view, R.layout.content_main_screen);
  }
}
