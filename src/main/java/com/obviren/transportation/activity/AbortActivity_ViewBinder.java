/*
 * Butter Knife entry point: it builds an AbortActivity_ViewBinding that fills the target's views
 * and acts as its Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbortActivity_ViewBinder implements ViewBinder<AbortActivity> {
  @Override
  public Unbinder bind(Finder finder, AbortActivity target, Object source) {
    return new AbortActivity_ViewBinding<>(target, finder, source);
  }
}
