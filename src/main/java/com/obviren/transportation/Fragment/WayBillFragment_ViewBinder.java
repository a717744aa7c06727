/*
 * Butter Knife entry point for WayBillFragment: bind returns a WayBillFragment_ViewBinding, whose
 * unbind releases the four bound views.
 */
package com.obviren.transportation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link WayBillFragment}. */
public final class WayBillFragment_ViewBinder implements ViewBinder<WayBillFragment> {
  @Override
  public Unbinder bind(Finder finder, WayBillFragment target, Object source) {
    return new WayBillFragment_ViewBinding<>(target, finder, source);
  }
}
