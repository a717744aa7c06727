/*
 * Lets ButterKnife bind a ProcessEndActivity: bind passes the target, finder and source to a new
 * ProcessEndActivity_ViewBinding and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProcessEndActivity_ViewBinder implements ViewBinder<ProcessEndActivity> {
  @Override public Unbinder bind(Finder finder, ProcessEndActivity target, Object source) {
    return new ProcessEndActivity_ViewBinding<>(target, finder, source);
  }
}
