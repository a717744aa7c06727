/*
 * Creates a WeighingActivity_ViewBinding for the target, which performs the view lookups at once,
 * and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeighingActivity_ViewBinder implements ViewBinder<WeighingActivity> {
  @Override public Unbinder bind(Finder finder, WeighingActivity target, Object source) {
    return new WeighingActivity_ViewBinding<>(target, finder, source);
  }
}
