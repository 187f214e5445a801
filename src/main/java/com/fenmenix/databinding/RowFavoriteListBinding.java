/*
 * Exposes the views of the row_favorite_list layout (two ImageViews, a RelativeLayout and two
 * TextViews) as final fields. The class declares no bindable variable, so content is set through
 * those view fields directly. Static inflate and bind factories lead to ViewDataBinding with
 * R.layout.row_favorite_list, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class RowFavoriteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivProduct;

  /**
   * rlProduct is typed RelativeLayout rather than View, so its layout-specific methods can be
   * called without a cast.
   */
  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  protected RowFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavorite, ImageView ivProduct, RelativeLayout rlProduct, TextView tvProductName,
      TextView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
    this.ivProduct = ivProduct;
    this.rlProduct = rlProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @NonNull
  public static RowFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFavoriteListBinding>inflateInternal(inflater, R.layout.row_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFavoriteListBinding>inflateInternal(inflater, R.layout.row_favorite_list, null, false, component);
  }

  public static RowFavoriteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFavoriteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view. The cast expects the binding for row_favorite_list to be this
    // class.
    return (RowFavoriteListBinding)bind(component, view, R.layout.row_favorite_list);
  }
}
