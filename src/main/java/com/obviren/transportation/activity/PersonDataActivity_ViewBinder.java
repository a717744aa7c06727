/*
 * Lets ButterKnife bind a PersonDataActivity: bind passes the target, finder and source to a new
 * PersonDataActivity_ViewBinding and returns it as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonDataActivity_ViewBinder implements ViewBinder<PersonDataActivity> {
  @Override public Unbinder bind(Finder finder, PersonDataActivity target, Object source) {
    return new PersonDataActivity_ViewBinding<>(target, finder, source);
  }
}
