/*
 * Gives typed access to the complaint search screen. Its views are a Search button, a complaint id
 * EditText, a LinearLayout holding the complaint details, and seven TextViews (cdate, complainid,
 * message, remark, sdate, status and tno) inside or near that block. It also holds the binding of
 * an included toolbar. Callers inflate the search complaint layout or bind a view already inflated
 * from it. Short overloads fetch the default component and forward, and the component-taking
 * overloads call ViewDataBinding with this layout id. Every field is final and assigned once in
 * the constructor.
 */
package com.fenmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public abstract class ActivitySearchCompainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etComplainId;

  @NonNull
  public final LoginToolbarBinding toolbar;

  @NonNull
  public final TextView tvCdate;

  @NonNull
  public final TextView tvComplainid;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSdate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTno;

  @NonNull
  public final LinearLayout viewComplainDetails;

  protected ActivitySearchCompainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, EditText etComplainId, LoginToolbarBinding toolbar, TextView tvCdate,
      TextView tvComplainid, TextView tvMessage, TextView tvRemark, TextView tvSdate,
      TextView tvStatus, TextView tvTno, LinearLayout viewComplainDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etComplainId = etComplainId;
    this.toolbar = toolbar;
    // Called once the toolbar field is set, so rebinds raised by the toolbar binding go through
    // this one.
    setContainedBinding(this.toolbar);
    this.tvCdate = tvCdate;
    this.tvComplainid = tvComplainid;
    this.tvMessage = tvMessage;
    this.tvRemark = tvRemark;
    this.tvSdate = tvSdate;
    this.tvStatus = tvStatus;
    this.tvTno = tvTno;
    // The details LinearLayout is kept as a field so that code using this binding can work on the
    // block as a whole.
    this.viewComplainDetails = viewComplainDetails;
  }

  @NonNull
  public static ActivitySearchCompainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCompainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates the inflation to ViewDataBinding with this layout id; if attachToRoot is true,
    // root must be non-null.
    return ViewDataBinding.<ActivitySearchCompainBinding>inflateInternal(inflater, R.layout.activity_search_compain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCompainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCompainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<ActivitySearchCompainBinding>inflateInternal(inflater, R.layout.activity_search_compain, null, false, component);
  }

  public static ActivitySearchCompainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCompainBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework maps the given view using the search complaint layout id, and the result is
    // cast to this type.
    return (ActivitySearchCompainBinding)bind(component, view, R.layout.activity_search_compain);
  }
}
