/*
 * Connects the view fields of a CarProcessShipperActivity to views found in a source by resource
 * id, and clears them again later. The constructor fills four fields at once. unbind may be called
 * only once, since it nulls both the activity's fields and this object's own target reference.
 */
package com.obviren.transportation.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class CarProcessShipperActivity_ViewBinding<T extends CarProcessShipperActivity> implements Unbinder {
  protected T target;

  public CarProcessShipperActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    // The load_coal_weight field is filled from the act_weighting_money view and
    // unload_coal_weight from act_weighting_weight, so a change to those layout ids affects these
    // two fields.
    target.load_coal_weight = finder.findRequiredViewAsType(source, R.id.act_weighting_money, "field 'load_coal_weight'", TextView.class);
    target.unload_coal_weight = finder.findRequiredViewAsType(source, R.id.act_weighting_weight, "field 'unload_coal_weight'", TextView.class);
    target.act_carprocess_balance_jiesuan = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_jiesuan, "field 'act_carprocess_balance_jiesuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.load_coal_weight = null;
    target.unload_coal_weight = null;
    target.act_carprocess_balance_jiesuan = null;

    this.target = null;
  }
}
