/*
 * Gives ButterKnife a binding for StaffWayBillInfoActivity: bind builds a
 * StaffWayBillInfoActivity_ViewBinding, which fills the title field at once, and returns it as the
 * Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWayBillInfoActivity_ViewBinder
    implements ViewBinder<StaffWayBillInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWayBillInfoActivity target, Object source) {
    return new StaffWayBillInfoActivity_ViewBinding<>(target, finder, source);
  }
}
