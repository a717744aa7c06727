/*
 * Lets ButterKnife bind an AgreementActivity by creating an AgreementActivity_ViewBinding, which
 * performs the view lookups.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<AgreementActivity> {
  /**
   * Returns the binding as the Unbinder that later clears every bound field.
   */
  @Override public Unbinder bind(Finder finder, AgreementActivity target, Object source) {
    return new AgreementActivity_ViewBinding<>(target, finder, source);
  }
}
