/*
 * Builds the ChangePhoneTwoActivity view binding for Butter Knife and returns it as the Unbinder
 * that later clears the bound fields.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneTwoActivity_ViewBinder implements ViewBinder<ChangePhoneTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneTwoActivity target, Object source) {
    return new ChangePhoneTwoActivity_ViewBinding<>(target, finder, source);
  }
}
