/*
 * Lets ButterKnife bind an AgActivity by creating an AgActivity_ViewBinding, which does the view
 * lookups.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgActivity_ViewBinder implements ViewBinder<AgActivity> {
  /**
   * All lookups happen during this call; the returned Unbinder later clears them.
   */
  @Override public Unbinder bind(Finder finder, AgActivity target, Object source) {
    return new AgActivity_ViewBinding<>(target, finder, source);
  }
}
