/*
 * Wires three views of a PaymentVoucherActivity into its fields when constructed and clears them
 * again on unbind. Each lookup goes through Butter Knife's Finder against the given source. If a
 * required view is absent or has the wrong type, the lookup fails at once and its message names
 * the field.
 */
package com.obviren.transportation.activity;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class PaymentVoucherActivity_ViewBinding<T extends PaymentVoucherActivity> implements Unbinder {
  protected T target;

  public PaymentVoucherActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.wu, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.expandableListView = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
