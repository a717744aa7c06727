/*
 * Looks up the registration screen's views from a source and stores them in the activity's fields.
 * On unbind it nulls those fields and drops the activity reference. All binding happens in the
 * constructor, and unbind may run only once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed. If the source lacks one of these ids, or the view there
    // is not of the named class, binding fails, and the quoted field name in the error shows which
    // one.
    target.actRegisterName = finder.findRequiredViewAsType(source, R.id.act_register_name, "field 'actRegisterName'", EditText.class);
    target.actRegisterVt = finder.findRequiredViewAsType(source, R.id.act_register_vt, "field 'actRegisterVt'", EditText.class);
    target.actRegisterVtbtn = finder.findRequiredViewAsType(source, R.id.act_register_vtbtn, "field 'actRegisterVtbtn'", Button.class);
    target.actRegisterPwd = finder.findRequiredViewAsType(source, R.id.act_register_pwd, "field 'actRegisterPwd'", EditText.class);
    target.actRegisterPwdTwo = finder.findRequiredViewAsType(source, R.id.act_register_pwdTwo, "field 'actRegisterPwdTwo'", EditText.class);
    target.actRegisterBtn = finder.findRequiredViewAsType(source, R.id.act_register_btn, "field 'actRegisterBtn'", Button.class);
    target.actRegisterLogin = finder.findRequiredViewAsType(source, R.id.act_register_login, "field 'actRegisterLogin'", TextView.class);
    target.actRegisterCheckBtn = finder.findRequiredViewAsType(source, R.id.act_register_checkBtn, "field 'actRegisterCheckBtn'", CheckBox.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.xieyi = finder.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.lin = finder.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field set in the constructor lets the views be released even while the
    // activity object still exists.
    target.actRegisterName = null;
    target.actRegisterVt = null;
    target.actRegisterVtbtn = null;
    target.actRegisterPwd = null;
    target.actRegisterPwdTwo = null;
    target.actRegisterBtn = null;
    target.actRegisterLogin = null;
    target.actRegisterCheckBtn = null;
    target.weixin = null;
    target.qq = null;
    target.xieyi = null;
    target.lin = null;

    this.target = null;
  }
}
