/*
 * Creates a SuggestionActivity binding through ButterKnife's ViewBinder interface; the returned
 * binding does the lookups and later the unbinding.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuggestionActivity_ViewBinder implements ViewBinder<SuggestionActivity> {
  @Override public Unbinder bind(Finder finder, SuggestionActivity target, Object source) {
    return new SuggestionActivity_ViewBinding<>(target, finder, source);
  }
}
