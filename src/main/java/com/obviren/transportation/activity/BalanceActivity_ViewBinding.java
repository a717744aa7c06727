/*
 * Fills the six @BindView fields of BalanceActivity from source by id and type, and nulls them all
 * again on unbind. Construction fails if any required view is missing or is of another class. The
 * error names the quoted field.
 */
package com.obviren.transportation.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; unbind checks it to reject a repeated call.
   */
  protected T target;

  public BalanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actWeightingMoney = finder.findRequiredViewAsType(source, R.id.act_weighting_money, "field 'actWeightingMoney'", TextView.class);
    target.actWeightingWeight = finder.findRequiredViewAsType(source, R.id.act_weighting_weight, "field 'actWeightingWeight'", TextView.class);
    target.actWeightingFineMoney = finder.findRequiredViewAsType(source, R.id.act_weighting_fineMoney, "field 'actWeightingFineMoney'", TextView.class);
    target.actBalanceMoney = finder.findRequiredViewAsType(source, R.id.act_balance_money, "field 'actBalanceMoney'", TextView.class);
    target.actBalanceEndcount = finder.findRequiredViewAsType(source, R.id.act_balance_endcount, "field 'actBalanceEndcount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actWeightingMoney = null;
    target.actWeightingWeight = null;
    target.actWeightingFineMoney = null;
    target.actBalanceMoney = null;
    target.actBalanceEndcount = null;

    this.target = null;
  }
}
