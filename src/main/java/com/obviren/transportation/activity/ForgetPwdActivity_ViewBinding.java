/*
 * Fills four view fields of a ForgetPwdActivity, two EditTexts and two Buttons, when constructed,
 * and sets them back to null on unbind. The binding holds the target until unbind runs, so each
 * instance can be unbound only once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  public ForgetPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is not found in the source
    // or the view is not of the given class.
    target.actForgetName = finder.findRequiredViewAsType(source, R.id.act_forget_name, "field 'actForgetName'", EditText.class);
    target.actForgetVt = finder.findRequiredViewAsType(source, R.id.act_forget_vt, "field 'actForgetVt'", EditText.class);
    target.actForgetVtbtn = finder.findRequiredViewAsType(source, R.id.act_forget_vtbtn, "field 'actForgetVtbtn'", Button.class);
    target.actForgetBtn = finder.findRequiredViewAsType(source, R.id.act_forget_btn, "field 'actForgetBtn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actForgetName = null;
    target.actForgetVt = null;
    target.actForgetVtbtn = null;
    target.actForgetBtn = null;

    this.target = null;
  }
}
