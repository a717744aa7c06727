/*
 * Gives ButterKnife a factory for CarProcessBalanceActivity: bind builds a
 * CarProcessBalanceActivity_ViewBinding, which fills the activity's view fields from source, and
 * returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessBalanceActivity_ViewBinder implements ViewBinder<CarProcessBalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, CarProcessBalanceActivity target, Object source) {
    return new CarProcessBalanceActivity_ViewBinding<>(target, finder, source);
  }
}
