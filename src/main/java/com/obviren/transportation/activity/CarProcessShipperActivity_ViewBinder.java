/*
 * Gives ButterKnife a factory for CarProcessShipperActivity: bind builds a
 * CarProcessShipperActivity_ViewBinding over source and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessShipperActivity_ViewBinder implements ViewBinder<CarProcessShipperActivity> {
  @Override
  public Unbinder bind(Finder finder, CarProcessShipperActivity target, Object source) {
    return new CarProcessShipperActivity_ViewBinding<>(target, finder, source);
  }
}
