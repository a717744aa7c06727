/*
 * Creates the view binding for the problem detail activity by passing the target, finder and
 * source unchanged to a new binding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OffenProblemContentActivity_ViewBinder implements ViewBinder<OffenProblemContentActivity> {
  @Override
  public Unbinder bind(Finder finder, OffenProblemContentActivity target, Object source) {
    return new OffenProblemContentActivity_ViewBinding<>(target, finder, source);
  }
}
