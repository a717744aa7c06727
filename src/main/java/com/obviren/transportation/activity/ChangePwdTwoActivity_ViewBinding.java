/*
 * Fills the five view fields of ChangePwdTwoActivity from the given source and clears them again
 * in unbind. These fields are the ones the activity's click handlers and countdown use.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ChangePwdTwoActivity_ViewBinding<T extends ChangePwdTwoActivity> implements Unbinder {
  protected T target;

  public ChangePwdTwoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    // The phone display is bound as a plain TextView, matching the activity's field type. A layout
    // that put a view of another type under this id would fail the required lookup.
    target.actChangeTwoEd = finder.findRequiredViewAsType(source, R.id.act_changeTwo_ed, "field 'actChangeTwoEd'", TextView.class);
    target.actChangeTwoVt = finder.findRequiredViewAsType(source, R.id.act_changeTwo_vt, "field 'actChangeTwoVt'", EditText.class);
    target.actChangeTwoVtbtn = finder.findRequiredViewAsType(source, R.id.act_changeTwo_vtbtn, "field 'actChangeTwoVtbtn'", Button.class);
    target.actChangeTwoBtn = finder.findRequiredViewAsType(source, R.id.act_changeTwo_btn, "field 'actChangeTwoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, because the fields were cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actChangeTwoEd = null;
    target.actChangeTwoVt = null;
    target.actChangeTwoVtbtn = null;
    target.actChangeTwoBtn = null;

    this.target = null;
  }
}
