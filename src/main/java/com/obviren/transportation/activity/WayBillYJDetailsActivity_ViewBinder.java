/*
 * Butter Knife's entry point for binding a WayBillYJDetailsActivity. bind just creates the
 * matching ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WayBillYJDetailsActivity_ViewBinder implements ViewBinder<WayBillYJDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WayBillYJDetailsActivity target, Object source) {
    return new WayBillYJDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
