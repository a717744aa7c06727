/*
 * Looks up eight views of SttingActivity by id at construction and stores them in the activity's
 * fields, then nulls the same eight fields on unbind. Each lookup goes through
 * findRequiredViewAsType, so a missing view, or one of another type, stops binding with an error
 * naming the field.
 */
package com.obviren.transportation.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class SttingActivity_ViewBinding<T extends SttingActivity> implements Unbinder {
  protected T target;

  public SttingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Binds the title bar, five setting rows, a text view and a checkbox. Four rows are
    // RelativeLayout and the clear row is a LinearLayout. A field added to this list also needs
    // its own null line in unbind.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actSettingPush = finder.findRequiredViewAsType(source, R.id.act_setting_push, "field 'actSettingPush'", RelativeLayout.class);
    target.actSettingSugg = finder.findRequiredViewAsType(source, R.id.act_setting_sugg, "field 'actSettingSugg'", RelativeLayout.class);
    target.actSettingAbout = finder.findRequiredViewAsType(source, R.id.act_setting_about, "field 'actSettingAbout'", RelativeLayout.class);
    target.actSettingClear = finder.findRequiredViewAsType(source, R.id.act_setting_clear, "field 'actSettingClear'", LinearLayout.class);
    target.actSettingCancel = finder.findRequiredViewAsType(source, R.id.act_setting_cancel, "field 'actSettingCancel'", RelativeLayout.class);
    target.cleanTv = finder.findRequiredViewAsType(source, R.id.cleanTv, "field 'cleanTv'", TextView.class);
    target.shopMessageSwitchId = finder.findRequiredViewAsType(source, R.id.shopMessage_switchId, "field 'shopMessageSwitchId'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so calling unbind twice throws rather than touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actSettingPush = null;
    target.actSettingSugg = null;
    target.actSettingAbout = null;
    target.actSettingClear = null;
    target.actSettingCancel = null;
    target.cleanTv = null;
    target.shopMessageSwitchId = null;

    this.target = null;
  }
}
