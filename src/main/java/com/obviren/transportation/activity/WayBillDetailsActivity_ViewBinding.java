/*
 * Binds the views of the waybill-details screen into fields of a WayBillDetailsActivity, and
 * clears them again later. The constructor looks up each view in the given source by its resource
 * id through the Finder and assigns it, already typed, to the matching field. unbind nulls those
 * same fields and drops the target. The constructor must run first, and unbind can succeed only
 * once: a second call finds target null and throws.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class WayBillDetailsActivity_ViewBinding<T extends WayBillDetailsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is non-null from construction until unbind,
   * and that null state is what the unbind guard checks.
   */
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType. In Butter Knife this throws when the id has no view
   * in the source or the view is not of the requested class. The quoted field name is the text
   * shown in that error. The lookups are independent, so their order does not matter.
   */
  public WayBillDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actWaybillDetailsNumber = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_number, "field 'actWaybillDetailsNumber'", TextView.class);
    target.actWaybillDetailsTime = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_time, "field 'actWaybillDetailsTime'", TextView.class);
    target.actWaybillDetailsStart = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_start, "field 'actWaybillDetailsStart'", TextView.class);
    target.actWaybillDetailsEnd = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_end, "field 'actWaybillDetailsEnd'", TextView.class);
    target.actWaybillDetailsCoalType = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_coalType, "field 'actWaybillDetailsCoalType'", TextView.class);
    target.actWaybillDetailsMoneyType = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_moneyType, "field 'actWaybillDetailsMoneyType'", TextView.class);
    target.actWaybillDetailsLoadType = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_loadType, "field 'actWaybillDetailsLoadType'", TextView.class);
    target.actWaybillDetailsCarType = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_carType, "field 'actWaybillDetailsCarType'", TextView.class);
    target.actWaybillDetailsWayBillFree = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_wayBillFree, "field 'actWaybillDetailsWayBillFree'", TextView.class);
    target.actWaybillDetailsLoadFree = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_loadFree, "field 'actWaybillDetailsLoadFree'", TextView.class);
    target.actWaybillDetailsUnloadFree = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_unloadFree, "field 'actWaybillDetailsUnloadFree'", TextView.class);
    target.actWaybillDetailsStartTime = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_startTime, "field 'actWaybillDetailsStartTime'", TextView.class);
    target.actWaybillDetailsMustTime = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_mustTime, "field 'actWaybillDetailsMustTime'", TextView.class);
    // This is the only Button bound here. Apart from the title view and the ImageView below, every
    // other view is bound as a TextView.
    target.actWaybillDetailsBtn = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_btn, "field 'actWaybillDetailsBtn'", Button.class);
    target.actWaybillDetailsWaitTime = finder.findRequiredViewAsType(source, R.id.act_waybillDetails_waitTime, "field 'actWaybillDetailsWaitTime'", TextView.class);
    target.actWayBillDetailsRemark = finder.findRequiredViewAsType(source, R.id.act_wayBill_details_remark, "field 'actWayBillDetailsRemark'", TextView.class);
    // The phone view is bound as an ImageView, so the activity field must be declared as ImageView
    // or one of its supertypes.
    target.actWayBillDetailsPhone = finder.findRequiredViewAsType(source, R.id.act_wayBill_details_phone, "field 'actWayBillDetailsPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying target to a local and checking it makes a repeated unbind fail with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views after unbinding. This list
    // must match the fields assigned in the constructor, or a view stays referenced.
    target.simpleTitleView = null;
    target.actWaybillDetailsNumber = null;
    target.actWaybillDetailsTime = null;
    target.actWaybillDetailsStart = null;
    target.actWaybillDetailsEnd = null;
    target.actWaybillDetailsCoalType = null;
    target.actWaybillDetailsMoneyType = null;
    target.actWaybillDetailsLoadType = null;
    target.actWaybillDetailsCarType = null;
    target.actWaybillDetailsWayBillFree = null;
    target.actWaybillDetailsLoadFree = null;
    target.actWaybillDetailsUnloadFree = null;
    target.actWaybillDetailsStartTime = null;
    target.actWaybillDetailsMustTime = null;
    target.actWaybillDetailsBtn = null;
    target.actWaybillDetailsWaitTime = null;
    target.actWayBillDetailsRemark = null;
    target.actWayBillDetailsPhone = null;

    // Clearing target is what makes the already-cleared check above fire on any later call.
    this.target = null;
  }
}
