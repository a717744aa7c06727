/*
 * Returns a SubmitActivity_ViewBinding built from the target activity, finder and source, which
 * binds SubmitActivity's views.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitActivity_ViewBinder implements ViewBinder<SubmitActivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitActivity target, Object source) {
    return new SubmitActivity_ViewBinding<>(target, finder, source);
  }
}
