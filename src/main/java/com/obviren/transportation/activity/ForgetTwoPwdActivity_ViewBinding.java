/*
 * Fills four view fields of a ForgetTwoPwdActivity when constructed: an ImageView, two password
 * EditTexts and a Button. unbind sets the same four fields back to null and drops the target, so a
 * binding can be unbound only once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class ForgetTwoPwdActivity_ViewBinding<T extends ForgetTwoPwdActivity> implements Unbinder {
  protected T target;

  public ForgetTwoPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the source or the
    // view has another class.
    target.actForgetTwoIcon = finder.findRequiredViewAsType(source, R.id.act_forgetTwo_icon, "field 'actForgetTwoIcon'", ImageView.class);
    target.actForgetTwoPwd = finder.findRequiredViewAsType(source, R.id.act_forgetTwo_pwd, "field 'actForgetTwoPwd'", EditText.class);
    target.actForgetTwoPwdtwo = finder.findRequiredViewAsType(source, R.id.act_forgetTwo_pwdtwo, "field 'actForgetTwoPwdtwo'", EditText.class);
    target.actForgetTwoBtn = finder.findRequiredViewAsType(source, R.id.act_forgetTwo_btn, "field 'actForgetTwoBtn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind hits the null target and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actForgetTwoIcon = null;
    target.actForgetTwoPwd = null;
    target.actForgetTwoPwdtwo = null;
    target.actForgetTwoBtn = null;

    this.target = null;
  }
}
