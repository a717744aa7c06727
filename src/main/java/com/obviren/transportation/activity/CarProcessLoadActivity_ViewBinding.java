/*
 * Connects CarProcessLoadActivity's eighteen view fields to the views with matching ids in source,
 * and releases them again in unbind. The constructor stores the target and fills every field
 * through findRequiredViewAsType, so a missing id or a view of another class fails at bind time
 * rather than on first use. unbind nulls the same eighteen fields and then the target, so the
 * activity keeps no view references afterwards and a repeated call throws.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.MyScrollView;

public class CarProcessLoadActivity_ViewBinding<T extends CarProcessLoadActivity> implements Unbinder {
  protected T target;

  public CarProcessLoadActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field types mix layouts, buttons, image views, text views, a custom MyScrollView and the
    // Baidu map SDK's MapView, and each must match the declared field type in the activity.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.myScrollView = finder.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.zhongzhi = finder.findRequiredViewAsType(source, R.id.zhongzhi, "field 'zhongzhi'", LinearLayout.class);
    target.qiandao = finder.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    // These two fields take names that differ from their ids: sign binds
    // act_carprocess_load_sign_type and stop binds stopAgreement.
    target.sign = finder.findRequiredViewAsType(source, R.id.act_carprocess_load_sign_type, "field 'sign'", Button.class);
    target.stop = finder.findRequiredViewAsType(source, R.id.stopAgreement, "field 'stop'", Button.class);
    target.meiyundan = finder.findRequiredViewAsType(source, R.id.meiyundan, "field 'meiyundan'", RelativeLayout.class);
    target.tuoyundan = finder.findRequiredViewAsType(source, R.id.tuoyundan, "field 'tuoyundan'", RelativeLayout.class);
    target.meiyunimg = finder.findRequiredViewAsType(source, R.id.meiyunimg, "field 'meiyunimg'", ImageView.class);
    target.tuoyunimg = finder.findRequiredViewAsType(source, R.id.tuoyunimg, "field 'tuoyunimg'", ImageView.class);
    target.delayed = finder.findRequiredViewAsType(source, R.id.delayed, "field 'delayed'", LinearLayout.class);
    // The four reason text views bind one by one in id order, reason01 to reason04.
    target.reason01 = finder.findRequiredViewAsType(source, R.id.reason01, "field 'reason01'", TextView.class);
    target.reason02 = finder.findRequiredViewAsType(source, R.id.reason02, "field 'reason02'", TextView.class);
    target.reason03 = finder.findRequiredViewAsType(source, R.id.reason03, "field 'reason03'", TextView.class);
    target.reason04 = finder.findRequiredViewAsType(source, R.id.reason04, "field 'reason04'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tmimg = finder.findRequiredViewAsType(source, R.id.tmimg, "field 'tmimg'", ImageView.class);
    target.tyimg = finder.findRequiredViewAsType(source, R.id.tyimg, "field 'tyimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.myScrollView = null;
    target.zhongzhi = null;
    target.qiandao = null;
    target.sign = null;
    target.stop = null;
    target.meiyundan = null;
    target.tuoyundan = null;
    target.meiyunimg = null;
    target.tuoyunimg = null;
    target.delayed = null;
    target.reason01 = null;
    target.reason02 = null;
    target.reason03 = null;
    target.reason04 = null;
    // mapView is cleared like the other fields; unbind does nothing else with the map view.
    target.mapView = null;
    target.tmimg = null;
    target.tyimg = null;

    this.target = null;
  }
}
