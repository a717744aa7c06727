/*
 * Butter Knife entry point for StaffWayBillFragment: bind creates a
 * StaffWayBillFragment_ViewBinding for the target and source, and the returned Unbinder releases
 * those bindings.
 */
package com.obviren.transportation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link StaffWayBillFragment}. */
public final class StaffWayBillFragment_ViewBinder implements ViewBinder<StaffWayBillFragment> {
  @Override
  public Unbinder bind(Finder finder, StaffWayBillFragment target, Object source) {
    return new StaffWayBillFragment_ViewBinding<>(target, finder, source);
  }
}
