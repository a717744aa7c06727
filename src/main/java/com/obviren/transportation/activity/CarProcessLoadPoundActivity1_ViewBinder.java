/*
 * Gives ButterKnife a factory for CarProcessLoadPoundActivity1: bind builds a
 * CarProcessLoadPoundActivity1_ViewBinding over source and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessLoadPoundActivity1_ViewBinder implements ViewBinder<CarProcessLoadPoundActivity1> {
  @Override
  public Unbinder bind(Finder finder, CarProcessLoadPoundActivity1 target, Object source) {
    return new CarProcessLoadPoundActivity1_ViewBinding<>(target, finder, source);
  }
}
