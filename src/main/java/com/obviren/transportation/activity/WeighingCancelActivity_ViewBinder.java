/*
 * Creates a WeighingCancelActivity_ViewBinding for the target, which performs the view lookups
 * immediately, and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeighingCancelActivity_ViewBinder implements ViewBinder<WeighingCancelActivity> {
  @Override public Unbinder bind(Finder finder, WeighingCancelActivity target, Object source) {
    return new WeighingCancelActivity_ViewBinding<>(target, finder, source);
  }
}
