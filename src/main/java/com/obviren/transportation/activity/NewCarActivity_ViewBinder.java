/*
 * Creates the view binding for the new-car activity by passing the target, finder and source to a
 * new binding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewCarActivity_ViewBinder implements ViewBinder<NewCarActivity> {
  @Override
  public Unbinder bind(Finder finder, NewCarActivity target, Object source) {
    return new NewCarActivity_ViewBinding<>(target, finder, source);
  }
}
