/*
 * Lets Butter Knife bind a PersonFragment: bind passes the target, finder and source to a new
 * PersonFragment_ViewBinding, which becomes the Unbinder it returns.
 */
package com.obviren.transportation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** An implementation of {@link ViewBinder} for {@link PersonFragment}. */
public final class PersonFragment_ViewBinder implements ViewBinder<PersonFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonFragment target, Object source) {
    return new PersonFragment_ViewBinding<>(target, finder, source);
  }
}
