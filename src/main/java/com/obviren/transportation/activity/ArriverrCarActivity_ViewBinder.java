/*
 * Connects ButterKnife to ArriverrCarActivity: bind returns a new ArriverrCarActivity_ViewBinding,
 * which assigns the activity's view fields from source.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArriverrCarActivity_ViewBinder implements ViewBinder<ArriverrCarActivity> {
  @Override public Unbinder bind(Finder finder, ArriverrCarActivity target, Object source) {
    return new ArriverrCarActivity_ViewBinding<>(target, finder, source);
  }
}
