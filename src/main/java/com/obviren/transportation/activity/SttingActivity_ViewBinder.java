/*
 * Returns a SttingActivity_ViewBinding that fills SttingActivity's view fields from the given
 * source.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SttingActivity_ViewBinder implements ViewBinder<SttingActivity> {
  @Override
  public Unbinder bind(Finder finder, SttingActivity target, Object source) {
    return new SttingActivity_ViewBinding<>(target, finder, source);
  }
}
