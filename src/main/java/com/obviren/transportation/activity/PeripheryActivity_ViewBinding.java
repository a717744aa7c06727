/*
 * Looks up the title view and the Baidu MapView of a PeripheryActivity and assigns them to its
 * fields. On unbind it nulls both, so the binding no longer reaches them.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class PeripheryActivity_ViewBinding<T extends PeripheryActivity> implements Unbinder {
  protected T target;

  public PeripheryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.mapView = null;

    // Dropping the target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
