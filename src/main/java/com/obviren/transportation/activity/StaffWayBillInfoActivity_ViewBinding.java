/*
 * Binds the single title view of StaffWayBillInfoActivity by id into its simpleTitleView field.
 * unbind clears that field and drops the held target.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class StaffWayBillInfoActivity_ViewBinding<T extends StaffWayBillInfoActivity> implements Unbinder {
  protected T target;

  public StaffWayBillInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a SimpleTitleView.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;

    this.target = null;
  }
}
