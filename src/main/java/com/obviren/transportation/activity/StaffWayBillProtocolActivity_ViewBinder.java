/*
 * Returns a StaffWayBillProtocolActivity_ViewBinding for the given activity and source, which
 * fills the activity's bound view fields and can clear them later.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWayBillProtocolActivity_ViewBinder implements ViewBinder<StaffWayBillProtocolActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWayBillProtocolActivity target, Object source) {
    return new StaffWayBillProtocolActivity_ViewBinding<>(target, finder, source);
  }
}
