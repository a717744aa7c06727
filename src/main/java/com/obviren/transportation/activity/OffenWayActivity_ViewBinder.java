/*
 * Gives ButterKnife a binding for OffenWayActivity by building an OffenWayActivity_ViewBinding for
 * the given target and source.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OffenWayActivity_ViewBinder implements ViewBinder<OffenWayActivity> {
  @Override public Unbinder bind(Finder finder, OffenWayActivity target, Object source) {
    return new OffenWayActivity_ViewBinding<>(target, finder, source);
  }
}
