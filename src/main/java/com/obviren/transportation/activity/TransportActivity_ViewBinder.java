/*
 * Creates a TransportActivity binding through ButterKnife's ViewBinder interface; the returned
 * binding does the lookups and later the unbinding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportActivity_ViewBinder implements ViewBinder<TransportActivity> {
  @Override public Unbinder bind(Finder finder, TransportActivity target, Object source) {
    return new TransportActivity_ViewBinding<>(target, finder, source);
  }
}
