/*
 * Butter Knife's entry point for binding a WaybillMapActivity. bind creates the matching
 * ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillMapActivity_ViewBinder implements ViewBinder<WaybillMapActivity> {
  @Override
  public Unbinder bind(Finder finder, WaybillMapActivity target, Object source) {
    return new WaybillMapActivity_ViewBinding<>(target, finder, source);
  }
}
