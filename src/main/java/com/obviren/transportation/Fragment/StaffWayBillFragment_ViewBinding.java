/*
 * Binds the search EditText of a StaffWayBillFragment when constructed and clears that field and
 * the target again in unbind.
 */
package com.obviren.transportation.Fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class StaffWayBillFragment_ViewBinding<T extends StaffWayBillFragment> implements Unbinder {
  protected T target;

  public StaffWayBillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType is the required form, so a layout without this id fails at binding
    // time instead of leaving the field null.
    target.fg_staff_et_sousuo = finder.findRequiredViewAsType(source, R.id.fg_staff_et_sousuo, "field 'fg_staff_et_sousuo'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fg_staff_et_sousuo = null;

    this.target = null;
  }
}
