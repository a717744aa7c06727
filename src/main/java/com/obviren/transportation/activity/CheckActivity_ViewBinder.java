/*
 * Implements ViewBinder for CheckActivity by returning a new CheckActivity_ViewBinding, which
 * binds at construction and serves as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckActivity_ViewBinder implements ViewBinder<CheckActivity> {
  @Override public Unbinder bind(Finder finder, CheckActivity target, Object source) {
    return new CheckActivity_ViewBinding<>(target, finder, source);
  }
}
