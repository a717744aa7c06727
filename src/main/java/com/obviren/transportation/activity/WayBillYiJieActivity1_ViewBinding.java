/*
 * Assigns the title view, tab layout and view pager of a WayBillYiJieActivity1 from the source by
 * resource id, and nulls them on unbind. Each lookup throws when its view is missing or of another
 * class. Because target is cleared at the end of unbind, a second call throws.
 */
package com.obviren.transportation.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class WayBillYiJieActivity1_ViewBinding<T extends WayBillYiJieActivity1> implements Unbinder {
  protected T target;

  public WayBillYiJieActivity1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.fg_waybill_table = finder.findRequiredViewAsType(source, R.id.fg_waybill_table, "field 'fg_waybill_table'", TabLayout.class);
    target.fg_waybill_vpShow = finder.findRequiredViewAsType(source, R.id.fg_waybill_vpShow, "field 'fg_waybill_vpShow'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null here and throws, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.fg_waybill_table = null;
    target.fg_waybill_vpShow = null;

    this.target = null;
  }
}
