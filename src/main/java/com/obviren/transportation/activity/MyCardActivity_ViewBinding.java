/*
 * Sets MyCardActivity's title view, text view and button from source by id. Each lookup is
 * required and cast to the field's type, so a missing or mismatched view throws during binding.
 * unbind nulls those three fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
  protected T target;

  public MyCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actMycardEd = finder.findRequiredViewAsType(source, R.id.act_mycard_ed, "field 'actMycardEd'", TextView.class);
    target.actMycardBtn = finder.findRequiredViewAsType(source, R.id.act_mycard_btn, "field 'actMycardBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actMycardEd = null;
    target.actMycardBtn = null;

    this.target = null;
  }
}
