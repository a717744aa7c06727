/*
 * Binds the four views of the shipper screen into the fields of a ShipperActivity and clears them
 * again. The constructor looks up each view by id and type at once, and unbind must run once after
 * that.
 */
package com.obviren.transportation.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ShipperActivity_ViewBinding<T extends ShipperActivity> implements Unbinder {
  protected T target;

  public ShipperActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, and the
    // field description string appears in the message. So a layout that lacks any of these ids
    // stops binding.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actShipperImg = finder.findRequiredViewAsType(source, R.id.act_shipper_img, "field 'actShipperImg'", ImageView.class);
    target.actShipperPerson = finder.findRequiredViewAsType(source, R.id.act_shipper_person, "field 'actShipperPerson'", TextView.class);
    target.actShipperTime = finder.findRequiredViewAsType(source, R.id.act_shipper_time, "field 'actShipperTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled below and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actShipperImg = null;
    target.actShipperPerson = null;
    target.actShipperTime = null;

    this.target = null;
  }
}
