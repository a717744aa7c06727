/*
 * Binds the seven views that WithdrawActivity declares with @BindView and releases them again. The
 * constructor looks up each id in the source and casts it, failing when a required view is missing
 * or has another type. unbind nulls every field, so the activity drops its view references, and a
 * second unbind throws IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  public WithdrawActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names appear in the error raised when a lookup fails, which points at the
    // field whose id did not resolve.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.backCard = finder.findRequiredViewAsType(source, R.id.act_withdraw_bankCard, "field 'backCard'", EditText.class);
    target.money = finder.findRequiredViewAsType(source, R.id.act_withdraw_money, "field 'money'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.act_withdraw_phone, "field 'phone'", EditText.class);
    target.card = finder.findRequiredViewAsType(source, R.id.act_withdraw_vted, "field 'card'", EditText.class);
    target.getCard = finder.findRequiredViewAsType(source, R.id.act_withdraw_vtbtn, "field 'getCard'", Button.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.act_withdraw_btn, "field 'commit'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.backCard = null;
    target.money = null;
    target.phone = null;
    target.card = null;
    target.getCard = null;
    target.commit = null;

    // Clearing target marks the binding as spent, which is what the null check above detects.
    this.target = null;
  }
}
