/*
 * Builds the Butter Knife view binding for an ImmediateWithdrawalActivity by passing the finder,
 * target and source to ImmediateWithdrawalActivity_ViewBinding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImmediateWithdrawalActivity_ViewBinder implements ViewBinder<ImmediateWithdrawalActivity> {
  @Override public Unbinder bind(Finder finder, ImmediateWithdrawalActivity target, Object source) {
    return new ImmediateWithdrawalActivity_ViewBinding<>(target, finder, source);
  }
}
