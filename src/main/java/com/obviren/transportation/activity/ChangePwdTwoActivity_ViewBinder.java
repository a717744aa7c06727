/*
 * Lets the library bind a ChangePwdTwoActivity: bind creates the matching
 * ChangePwdTwoActivity_ViewBinding, which assigns the views immediately, and returns it for later
 * unbinding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdTwoActivity_ViewBinder implements ViewBinder<ChangePwdTwoActivity> {
  @Override public Unbinder bind(Finder finder, ChangePwdTwoActivity target, Object source) {
    return new ChangePwdTwoActivity_ViewBinding<>(target, finder, source);
  }
}
