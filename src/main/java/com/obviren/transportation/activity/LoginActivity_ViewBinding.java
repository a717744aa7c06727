/*
 * Attaches LoginActivity's view fields to their layout views and detaches them again. The
 * constructor looks up each id through the Finder against the given source, requires the view to
 * exist with the stated type, and stores it on the target. unbind later nulls the same eleven
 * fields and drops its target reference, so it can succeed only once per binding.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field for the Finder's error when the view is missing or has
    // another type.
    target.actLoginIcon = finder.findRequiredViewAsType(source, R.id.act_login_icon, "field 'actLoginIcon'", ImageView.class);
    target.actLoginName = finder.findRequiredViewAsType(source, R.id.act_login_name, "field 'actLoginName'", EditText.class);
    target.actLoginPwd = finder.findRequiredViewAsType(source, R.id.act_login_pwd, "field 'actLoginPwd'", EditText.class);
    target.actLoginLl = finder.findRequiredViewAsType(source, R.id.act_login_ll, "field 'actLoginLl'", LinearLayout.class);
    target.actLoginForget = finder.findRequiredViewAsType(source, R.id.act_login_forget, "field 'actLoginForget'", TextView.class);
    target.actLoginRelative = finder.findRequiredViewAsType(source, R.id.act_login_relative, "field 'actLoginRelative'", RelativeLayout.class);
    target.actLoginBtn = finder.findRequiredViewAsType(source, R.id.act_login_btn, "field 'actLoginBtn'", Button.class);
    target.actLoginRegister = finder.findRequiredViewAsType(source, R.id.act_login_register, "field 'actLoginRegister'", TextView.class);
    target.weixin_btn = finder.findRequiredViewAsType(source, R.id.weixin_btn, "field 'weixin_btn'", ImageButton.class);
    target.qq_btn = finder.findRequiredViewAsType(source, R.id.qq_btn, "field 'qq_btn'", ImageButton.class);
    target.actLoginCheck = finder.findRequiredViewAsType(source, R.id.act_login_check, "field 'actLoginCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the reference already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actLoginIcon = null;
    target.actLoginName = null;
    target.actLoginPwd = null;
    target.actLoginLl = null;
    target.actLoginForget = null;
    target.actLoginRelative = null;
    target.actLoginBtn = null;
    target.actLoginRegister = null;
    target.weixin_btn = null;
    target.qq_btn = null;
    target.actLoginCheck = null;

    // Cleared last so that the check above rejects any later unbind call.
    this.target = null;
  }
}
