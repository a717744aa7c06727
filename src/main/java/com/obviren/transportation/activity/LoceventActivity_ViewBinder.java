/*
 * Answers each bind call for the event screen with a new LoceventActivity_ViewBinding, returned as
 * the Unbinder that later releases its views.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoceventActivity_ViewBinder implements ViewBinder<LoceventActivity> {
  @Override public Unbinder bind(Finder finder, LoceventActivity target, Object source) {
    return new LoceventActivity_ViewBinding<>(target, finder, source);
  }
}
