/*
 * Fills the activity's title view and search field by id at construction and clears both on
 * unbind. Each lookup is required, so a missing view or one of the wrong type makes the finder
 * fail with the field's name.
 */
package com.obviren.transportation.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class StaffWayBillProtocolActivity_ViewBinding<T extends StaffWayBillProtocolActivity> implements Unbinder {
  protected T target;

  public StaffWayBillProtocolActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.fg_staff_et_sousuo = finder.findRequiredViewAsType(source, R.id.fg_staff_et_sousuo, "field 'fg_staff_et_sousuo'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.fg_staff_et_sousuo = null;

    this.target = null;
  }
}
