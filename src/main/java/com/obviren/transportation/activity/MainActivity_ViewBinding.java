/*
 * Fills MainActivity's six view fields and clears them again. The constructor looks up each id in
 * source through the finder, which casts the view to the field's type. The quoted field name is
 * used only in the error raised when a view is missing or of another type. unbind nulls the same
 * fields and drops target, so a second call throws.
 */
package com.obviren.transportation.activity;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a missing view aborts binding before the later fields are
    // set.
    target.actMainContain = finder.findRequiredViewAsType(source, R.id.act_main_contain, "field 'actMainContain'", LinearLayout.class);
    target.cgMain = finder.findRequiredViewAsType(source, R.id.cgMain, "field 'cgMain'", RadioGroup.class);
    target.actMainDi = finder.findRequiredViewAsType(source, R.id.act_main_di, "field 'actMainDi'", RelativeLayout.class);
    target.actMainWaybill = finder.findRequiredViewAsType(source, R.id.act_main_waybill, "field 'actMainWaybill'", RadioButton.class);
    target.actMainAmbitus = finder.findRequiredViewAsType(source, R.id.act_main_ambitus, "field 'actMainAmbitus'", RadioButton.class);
    target.actMainPerson = finder.findRequiredViewAsType(source, R.id.act_main_person, "field 'actMainPerson'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actMainContain = null;
    target.cgMain = null;
    target.actMainDi = null;
    target.actMainWaybill = null;
    target.actMainAmbitus = null;
    target.actMainPerson = null;

    this.target = null;
  }
}
