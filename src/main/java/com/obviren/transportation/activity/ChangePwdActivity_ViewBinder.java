/*
 * Adapts ChangePwdActivity to the library's ViewBinder contract: bind builds a
 * ChangePwdActivity_ViewBinding, which assigns the views at once, and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
