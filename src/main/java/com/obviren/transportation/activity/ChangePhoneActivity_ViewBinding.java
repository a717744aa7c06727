/*
 * Looks up the title view, the button and the phone TextView of a ChangePhoneActivity by resource
 * id and stores them in its fields. unbind nulls the same three fields and the target. Each lookup
 * is required, so a missing id makes construction fail, and a second unbind throws
 * IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  public ChangePhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actChangephoneBtn = finder.findRequiredViewAsType(source, R.id.act_changephone_btn, "field 'actChangephoneBtn'", Button.class);
    target.actChangephoneEd = finder.findRequiredViewAsType(source, R.id.act_changephone_ed, "field 'actChangephoneEd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so this check turns any repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actChangephoneBtn = null;
    target.actChangephoneEd = null;

    this.target = null;
  }
}
