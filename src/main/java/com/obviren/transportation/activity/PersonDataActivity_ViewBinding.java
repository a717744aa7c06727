/*
 * Connects the views of a PersonDataActivity layout to its fields. The constructor finds each of
 * the eight ids in source through the Finder, casts the view to the field's type and stores it on
 * the target. unbind sets the same eight fields back to null and drops the target.
 * findRequiredViewAsType fails when a view is missing or has another type, so the layout must hold
 * all eight ids with matching view types.
 */
package com.obviren.transportation.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.CircleImageView;
import com.obviren.transportation.View.SimpleTitleView;

public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  protected T target;

  public PersonDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description appears only in the error raised when this lookup fails.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actPersonImgIcon = finder.findRequiredViewAsType(source, R.id.act_person_imgIcon, "field 'actPersonImgIcon'", CircleImageView.class);
    target.actPersonImg = finder.findRequiredViewAsType(source, R.id.act_person_img, "field 'actPersonImg'", RelativeLayout.class);
    target.actPersonPhone = finder.findRequiredViewAsType(source, R.id.act_person_phone, "field 'actPersonPhone'", RelativeLayout.class);
    target.actPersonWchat = finder.findRequiredViewAsType(source, R.id.act_person_wchat, "field 'actPersonWchat'", RelativeLayout.class);
    target.actPersonPwd = finder.findRequiredViewAsType(source, R.id.act_person_pwd, "field 'actPersonPwd'", RelativeLayout.class);
    target.actPersondataWchat = finder.findRequiredViewAsType(source, R.id.act_persondata_wchat, "field 'actPersondataWchat'", TextView.class);
    target.actPersondataPhone = finder.findRequiredViewAsType(source, R.id.act_persondata_phone, "field 'actPersondataPhone'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actPersonImgIcon = null;
    target.actPersonImg = null;
    target.actPersonPhone = null;
    target.actPersonWchat = null;
    target.actPersonPwd = null;
    target.actPersondataWchat = null;
    target.actPersondataPhone = null;

    this.target = null;
  }
}
