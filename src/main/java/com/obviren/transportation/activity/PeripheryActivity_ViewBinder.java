/*
 * Lets ButterKnife bind a PeripheryActivity: bind passes the target, finder and source to a new
 * PeripheryActivity_ViewBinding and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeripheryActivity_ViewBinder implements ViewBinder<PeripheryActivity> {
  @Override public Unbinder bind(Finder finder, PeripheryActivity target, Object source) {
    return new PeripheryActivity_ViewBinding<>(target, finder, source);
  }
}
