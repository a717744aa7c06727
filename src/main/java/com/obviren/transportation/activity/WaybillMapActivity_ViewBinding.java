/*
 * Fills five fields of a WaybillMapActivity from the source by resource id: the title view, a
 * Baidu MapView, and three address TextViews. unbind clears them. Each lookup throws when its view
 * is missing or of another class. unbind nulls target at the end, so it can succeed only once.
 */
package com.obviren.transportation.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class WaybillMapActivity_ViewBinding<T extends WaybillMapActivity> implements Unbinder {
  protected T target;

  public WaybillMapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.startAddress = finder.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    target.endAddress = finder.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    // The field nowAddress is filled from the resource id R.id.nowAdress, whose spelling differs
    // from the field name. Renaming one does not rename the other.
    target.nowAddress = finder.findRequiredViewAsType(source, R.id.nowAdress, "field 'nowAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws here, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.mMapView = null;
    target.startAddress = null;
    target.endAddress = null;
    target.nowAddress = null;

    this.target = null;
  }
}
