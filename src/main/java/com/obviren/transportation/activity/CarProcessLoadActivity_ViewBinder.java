/*
 * Gives ButterKnife a factory for CarProcessLoadActivity: bind builds a
 * CarProcessLoadActivity_ViewBinding over source and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessLoadActivity_ViewBinder implements ViewBinder<CarProcessLoadActivity> {
  @Override
  public Unbinder bind(Finder finder, CarProcessLoadActivity target, Object source) {
    return new CarProcessLoadActivity_ViewBinding<>(target, finder, source);
  }
}
