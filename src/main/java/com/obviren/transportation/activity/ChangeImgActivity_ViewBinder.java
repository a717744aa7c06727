/*
 * Creates the ChangeImgActivity view binding for Butter Knife and returns it as the Unbinder that
 * later clears the bound fields.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeImgActivity_ViewBinder implements ViewBinder<ChangeImgActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeImgActivity target, Object source) {
    return new ChangeImgActivity_ViewBinding<>(target, finder, source);
  }
}
