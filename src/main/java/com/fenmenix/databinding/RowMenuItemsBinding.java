/*
 * Binds a single row_menu_items row. A LinearLayout, an ImageView and two TextViews are kept as
 * final fields, and an AppMenu item is held in the @Bindable mItem field. The abstract setItem is
 * where a subclass takes in the item, and getItem returns mItem unchanged. The static inflate and
 * bind factories reach ViewDataBinding with R.layout.row_menu_items, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;
import com.fenmenix.model.AppMenu;

public abstract class RowMenuItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView tvManuName;

  @NonNull
  public final TextView tvNew;

  /**
   * Stays null until assigned, so getItem can return null.
   */
  @Bindable
  protected AppMenu mItem;

  /**
   * tvManuName and tvNew have the same type, so only the order of the arguments keeps them from
   * being swapped.
   */
  protected RowMenuItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNew, ImageView menuIcon, TextView tvManuName, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNew = llNew;
    this.menuIcon = menuIcon;
    this.tvManuName = tvManuName;
    this.tvNew = tvNew;
  }

  public abstract void setItem(@Nullable AppMenu item);

  @Nullable
  public AppMenu getItem() {
    return mItem;
  }

  @NonNull
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMenuItemsBinding>inflateInternal(inflater, R.layout.row_menu_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the new root has no parent when it is returned.
    return ViewDataBinding.<RowMenuItemsBinding>inflateInternal(inflater, R.layout.row_menu_items, null, false, component);
  }

  public static RowMenuItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMenuItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMenuItemsBinding)bind(component, view, R.layout.row_menu_items);
  }
}
