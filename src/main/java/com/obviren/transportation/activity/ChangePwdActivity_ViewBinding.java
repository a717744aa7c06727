/*
 * Binds the title bar, two password EditTexts and the submit button of the password-change screen
 * into a ChangePwdActivity, and clears them again in unbind.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup resolves the id against source via the Finder and casts it to the named
   * class, so a missing view stops construction.
   */
  public ChangePwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actChangePwd1 = finder.findRequiredViewAsType(source, R.id.act_change_pwd1, "field 'actChangePwd1'", EditText.class);
    target.actChangePwd2 = finder.findRequiredViewAsType(source, R.id.act_change_pwd2, "field 'actChangePwd2'", EditText.class);
    target.actChangeBtn = finder.findRequiredViewAsType(source, R.id.act_change_btn, "field 'actChangeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actChangePwd1 = null;
    target.actChangePwd2 = null;
    target.actChangeBtn = null;

    this.target = null;
  }
}
