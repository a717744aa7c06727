/*
 * Supplies ButterKnife with a factory that, given a finder and a source, creates the view binding
 * for a ShipperActivity.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShipperActivity_ViewBinder implements ViewBinder<ShipperActivity> {
  @Override
  public Unbinder bind(Finder finder, ShipperActivity target, Object source) {
    return new ShipperActivity_ViewBinding<>(target, finder, source);
  }
}
