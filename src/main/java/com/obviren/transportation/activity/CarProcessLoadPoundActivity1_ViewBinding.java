/*
 * Connects CarProcessLoadPoundActivity1's eight view fields to the views with matching ids in
 * source, and releases them in unbind. Each lookup goes through findRequiredViewAsType, so the
 * layout must contain every id with the stated view class. unbind nulls the fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.NestedExpandaleListView;

public class CarProcessLoadPoundActivity1_ViewBinding<T extends CarProcessLoadPoundActivity1> implements Unbinder {
  protected T target;

  public CarProcessLoadPoundActivity1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.expendlist = finder.findRequiredViewAsType(source, R.id.expendlist, "field 'expendlist'", NestedExpandaleListView.class);
    // Two of the values bind as EditText, so the user can type them; the third binds as a TextView
    // and is only displayed.
    target.actCarprocessLoadpoundPizhong = finder.findRequiredViewAsType(source, R.id.act_carprocess_loadpound_pizhong, "field 'actCarprocessLoadpoundPizhong'", EditText.class);
    target.actCarprocessLoadpoundZongzhong = finder.findRequiredViewAsType(source, R.id.act_carprocess_loadpound_zongzhong, "field 'actCarprocessLoadpoundZongzhong'", EditText.class);
    target.actCarprocessLoadpoundJingzhong = finder.findRequiredViewAsType(source, R.id.act_carprocess_loadpound_jingzhong, "field 'actCarprocessLoadpoundJingzhong'", TextView.class);
    // These two ids are the same settle row ids that CarProcessBalanceActivity binds, here
    // assigned to differently named fields of this activity.
    target.actCarprocessBalanceJiesuanTv = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_jiesuan_tv, "field 'actCarprocessBalanceJiesuanTv'", TextView.class);
    target.actCarprocessBalanceJiesuan = finder.findRequiredViewAsType(source, R.id.act_carprocess_balance_jiesuan, "field 'actCarprocessBalanceJiesuan'", LinearLayout.class);
    target.actCarprocessLoadpound = finder.findRequiredViewAsType(source, R.id.act_carprocess_loadpound, "field 'actCarprocessLoadpound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check on target is the only guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.expendlist = null;
    target.actCarprocessLoadpoundPizhong = null;
    target.actCarprocessLoadpoundZongzhong = null;
    target.actCarprocessLoadpoundJingzhong = null;
    target.actCarprocessBalanceJiesuanTv = null;
    target.actCarprocessBalanceJiesuan = null;
    target.actCarprocessLoadpound = null;

    this.target = null;
  }
}
