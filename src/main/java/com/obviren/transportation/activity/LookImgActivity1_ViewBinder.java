/*
 * Gives ButterKnife a factory for LookImgActivity1: bind builds a LookImgActivity1_ViewBinding,
 * which looks up its views and serves as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookImgActivity1_ViewBinder implements ViewBinder<LookImgActivity1> {
  @Override
  public Unbinder bind(Finder finder, LookImgActivity1 target, Object source) {
    return new LookImgActivity1_ViewBinding<>(target, finder, source);
  }
}
