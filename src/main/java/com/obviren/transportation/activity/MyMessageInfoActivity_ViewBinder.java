/*
 * Hands ButterKnife the binding for MyMessageInfoActivity, returning a
 * MyMessageInfoActivity_ViewBinding that fills its four annotated views immediately.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageInfoActivity_ViewBinder implements ViewBinder<MyMessageInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMessageInfoActivity target, Object source) {
    return new MyMessageInfoActivity_ViewBinding<>(target, finder, source);
  }
}
