/*
 * Builds the Butter Knife view binding for a ForgetTwoPwdActivity by passing the finder, target
 * and source to ForgetTwoPwdActivity_ViewBinding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetTwoPwdActivity_ViewBinder implements ViewBinder<ForgetTwoPwdActivity> {
  @Override public Unbinder bind(Finder finder, ForgetTwoPwdActivity target, Object source) {
    return new ForgetTwoPwdActivity_ViewBinding<>(target, finder, source);
  }
}
