/*
 * Creates the view binding for the vehicle activity by passing the target, finder and source
 * straight to a new binding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MycarActivity_ViewBinder implements ViewBinder<MycarActivity> {
  @Override
  public Unbinder bind(Finder finder, MycarActivity target, Object source) {
    return new MycarActivity_ViewBinding<>(target, finder, source);
  }
}
