/*
 * Binds the title view, the three address TextViews and the MapView of TransportActivity to its
 * fields by resource ID, failing in the constructor if any is missing or of the wrong type. unbind
 * nulls those fields and then its own target, so it can run only once.
 */
package com.obviren.transportation.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class TransportActivity_ViewBinding<T extends TransportActivity> implements Unbinder {
  protected T target;

  public TransportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.startAddress = finder.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    // The layout ID is nowAdress while the field is nowAddress; the ID used here has to match the
    // one in the layout.
    target.nowAddress = finder.findRequiredViewAsType(source, R.id.nowAdress, "field 'nowAddress'", TextView.class);
    target.endAddress = finder.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.startAddress = null;
    target.nowAddress = null;
    target.endAddress = null;
    target.mapView = null;

    this.target = null;
  }
}
