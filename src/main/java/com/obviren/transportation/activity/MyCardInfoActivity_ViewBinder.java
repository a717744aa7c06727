/*
 * Creates, for a MyCardInfoActivity, the binding object that sets its eight view fields from
 * source and clears them on unbind.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardInfoActivity_ViewBinder implements ViewBinder<MyCardInfoActivity> {
  @Override public Unbinder bind(Finder finder, MyCardInfoActivity target, Object source) {
    return new MyCardInfoActivity_ViewBinding<>(target, finder, source);
  }
}
