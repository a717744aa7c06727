/*
 * Creates, for a MyDetailedActivity, a MyDetailedActivity_ViewBinding over the target and source,
 * and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDetailedActivity_ViewBinder implements ViewBinder<MyDetailedActivity> {
  @Override public Unbinder bind(Finder finder, MyDetailedActivity target, Object source) {
    return new MyDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
