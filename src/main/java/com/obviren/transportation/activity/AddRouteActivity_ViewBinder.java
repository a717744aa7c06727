/*
 * Butter Knife entry point that creates an AddRouteActivity_ViewBinding for the target and returns
 * it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRouteActivity_ViewBinder implements ViewBinder<AddRouteActivity> {
  @Override
  public Unbinder bind(Finder finder, AddRouteActivity target, Object source) {
    return new AddRouteActivity_ViewBinding<>(target, finder, source);
  }
}
