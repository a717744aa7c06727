/*
 * Connects CarProcessBalanceActivity's annotated view fields to the views with matching ids in
 * source, and later releases them. The constructor keeps the target and assigns each of the ten
 * fields through findRequiredViewAsType, which needs the view to exist and to be of the given
 * class. The quoted text names the field when a lookup fails. unbind clears the same ten fields
 * and then the target reference.
 */
package com.obviren.transportation.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class CarProcessBalanceActivity_ViewBinding<T extends CarProcessBalanceActivity> implements Unbinder {
  protected T target;

  public CarProcessBalanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids must exist in the layout the activity inflates. The settle and abnormal rows bind as
    // LinearLayout, and their labels bind as TextView.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actWeightingMoney = finder.findRequiredViewAsType(source, R.id.act_weighting_money, "field 'actWeightingMoney'", TextView.class);
    target.actWeightingWeight = finder.findRequiredViewAsType(source, R.id.act_weighting_weight, "field 'actWeightingWeight'", TextView.class);
    target.actWeightingFineMoney = finder.findRequiredViewAsType(source, R.id.act_weighting_fineMoney, "field 'actWeightingFineMoney'", TextView.class);
    target.actBalanceMoney = finder.findRequiredViewAsType(source, R.id.act_balance_money, "field 'actBalanceMoney'", TextView.class);
    target.actBalanceEndcount = finder.findRequiredViewAsType(source, R.id.act_balance_endcount, "field 'actBalanceEndcount'", TextView.class);
    target.act_carprocess_balance_jiesuan = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_jiesuan, "field 'act_carprocess_balance_jiesuan'", LinearLayout.class);
    target.jiesuan_tv = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_jiesuan_tv, "field 'jiesuan_tv'", TextView.class);
    target.act_carprocess_balance_yichang = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_yichang, "field 'act_carprocess_balance_yichang'", LinearLayout.class);
    target.yichang_tv = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_yichang_tv, "field 'yichang_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actWeightingMoney = null;
    target.actWeightingWeight = null;
    target.actWeightingFineMoney = null;
    target.actBalanceMoney = null;
    target.actBalanceEndcount = null;
    target.act_carprocess_balance_jiesuan = null;
    target.jiesuan_tv = null;
    target.act_carprocess_balance_yichang = null;
    target.yichang_tv = null;

    // Clearing target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
