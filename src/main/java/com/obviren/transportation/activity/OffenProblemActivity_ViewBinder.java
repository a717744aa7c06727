/*
 * Creates the view binding for the common-problem list activity by passing the target, finder and
 * source to a new binding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OffenProblemActivity_ViewBinder implements ViewBinder<OffenProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, OffenProblemActivity target, Object source) {
    return new OffenProblemActivity_ViewBinding<>(target, finder, source);
  }
}
