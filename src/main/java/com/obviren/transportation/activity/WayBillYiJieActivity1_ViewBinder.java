/*
 * Butter Knife's entry point for binding a WayBillYiJieActivity1. bind creates the matching
 * ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WayBillYiJieActivity1_ViewBinder implements ViewBinder<WayBillYiJieActivity1> {
  @Override
  public Unbinder bind(Finder finder, WayBillYiJieActivity1 target, Object source) {
    return new WayBillYiJieActivity1_ViewBinding<>(target, finder, source);
  }
}
