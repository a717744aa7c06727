/*
 * Connects ButterKnife to CarProcessActivity: bind returns a new CarProcessActivity_ViewBinding
 * that assigns the activity's title view from source.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessActivity_ViewBinder implements ViewBinder<CarProcessActivity> {
  @Override public Unbinder bind(Finder finder, CarProcessActivity target, Object source) {
    return new CarProcessActivity_ViewBinding<>(target, finder, source);
  }
}
