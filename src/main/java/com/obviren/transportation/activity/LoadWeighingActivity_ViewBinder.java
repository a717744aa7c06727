/*
 * Hands each bind request to a new LoadWeighingActivity_ViewBinding, whose unbind method the
 * caller later uses to release the views.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadWeighingActivity_ViewBinder implements ViewBinder<LoadWeighingActivity> {
  @Override public Unbinder bind(Finder finder, LoadWeighingActivity target, Object source) {
    return new LoadWeighingActivity_ViewBinding<>(target, finder, source);
  }
}
