/*
 * Answers Butter Knife's bind request for a CarProcessUnLoadPoundActivity1 with a new view-binding
 * object, whose returned Unbinder later clears the bound fields.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarProcessUnLoadPoundActivity1_ViewBinder implements ViewBinder<CarProcessUnLoadPoundActivity1> {
  @Override
  public Unbinder bind(Finder finder, CarProcessUnLoadPoundActivity1 target, Object source) {
    return new CarProcessUnLoadPoundActivity1_ViewBinding<>(target, finder, source);
  }
}
