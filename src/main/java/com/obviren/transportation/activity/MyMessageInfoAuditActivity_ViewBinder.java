/*
 * Gives ButterKnife the binding for MyMessageInfoAuditActivity by returning a
 * MyMessageInfoAuditActivity_ViewBinding, which fills its three views at once.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageInfoAuditActivity_ViewBinder implements ViewBinder<MyMessageInfoAuditActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMessageInfoAuditActivity target, Object source) {
    return new MyMessageInfoAuditActivity_ViewBinding<>(target, finder, source);
  }
}
