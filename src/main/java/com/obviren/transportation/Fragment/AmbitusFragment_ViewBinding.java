/*
 * Butter Knife binding that assigns AmbitusFragment's title view, three RelativeLayouts and the
 * Baidu MapView from a source, and sets them back to null on unbind.
 */
package com.obviren.transportation.Fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class AmbitusFragment_ViewBinding<T extends AmbitusFragment> implements Unbinder {
  protected T target;

  public AmbitusFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every view here is required; the quoted field name is used in the error raised when the id
    // cannot be found or cast to the given type.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.fgAmbitusProblem = finder.findRequiredViewAsType(source, R.id.fg_ambitus_problem, "field 'fgAmbitusProblem'", RelativeLayout.class);
    target.fgAmbitusEvent = finder.findRequiredViewAsType(source, R.id.fg_ambitus_event, "field 'fgAmbitusEvent'", RelativeLayout.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.periphery = finder.findRequiredViewAsType(source, R.id.periphery, "field 'periphery'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.fgAmbitusProblem = null;
    target.fgAmbitusEvent = null;
    target.mapView = null;
    target.periphery = null;

    this.target = null;
  }
}
