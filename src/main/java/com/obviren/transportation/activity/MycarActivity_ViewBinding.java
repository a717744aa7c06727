/*
 * Fills the car screen's eight view fields from a source and clears them on unbind. The
 * constructor finds each view by resource ID and checks its type. Unbind first checks that it has
 * not already run, then nulls the same eight fields and drops the target, so a repeat call is
 * detected.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MycarActivity_ViewBinding<T extends MycarActivity> implements Unbinder {
  protected T target;

  public MycarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a view that is missing or of another class makes the finder fail,
    // and the quoted field name appears in the message.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actMycarCount = finder.findRequiredViewAsType(source, R.id.act_mycarCount, "field 'actMycarCount'", TextView.class);
    target.actMycarPhone = finder.findRequiredViewAsType(source, R.id.act_mycarPhone, "field 'actMycarPhone'", TextView.class);
    target.actMycarRun = finder.findRequiredViewAsType(source, R.id.act_mycarRun, "field 'actMycarRun'", ImageView.class);
    target.actMycarBill = finder.findRequiredViewAsType(source, R.id.act_mycarBill, "field 'actMycarBill'", ImageView.class);
    target.actMycarCountImga = finder.findRequiredViewAsType(source, R.id.act_mycarCountImga, "field 'actMycarCountImga'", ImageView.class);
    target.actMycarCountImgb = finder.findRequiredViewAsType(source, R.id.act_mycarCountImgb, "field 'actMycarCountImgb'", ImageView.class);
    target.actMycarBtn = finder.findRequiredViewAsType(source, R.id.act_mycarBtn, "field 'actMycarBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actMycarCount = null;
    target.actMycarPhone = null;
    target.actMycarRun = null;
    target.actMycarBill = null;
    target.actMycarCountImga = null;
    target.actMycarCountImgb = null;
    target.actMycarBtn = null;

    // Clearing the reference last marks this binding as spent for the check above.
    this.target = null;
  }
}
