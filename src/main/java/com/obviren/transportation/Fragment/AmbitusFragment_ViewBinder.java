/*
 * Butter Knife binder for AmbitusFragment: bind returns a new AmbitusFragment_ViewBinding that
 * fills the fragment's view fields from the source.
 */
package com.obviren.transportation.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmbitusFragment_ViewBinder implements ViewBinder<AmbitusFragment> {
  @Override
  public Unbinder bind(Finder finder, AmbitusFragment target, Object source) {
    return new AmbitusFragment_ViewBinding<>(target, finder, source);
  }
}
