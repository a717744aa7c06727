/*
 * Gives ButterKnife a factory for LookImgActivity: bind builds a LookImgActivity_ViewBinding,
 * which looks up its views and serves as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookImgActivity_ViewBinder implements ViewBinder<LookImgActivity> {
  @Override
  public Unbinder bind(Finder finder, LookImgActivity target, Object source) {
    return new LookImgActivity_ViewBinding<>(target, finder, source);
  }
}
