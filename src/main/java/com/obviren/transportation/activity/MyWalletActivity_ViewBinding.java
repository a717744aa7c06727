/*
 * Fills a wallet activity's view fields from a source and clears them again on unbind. The
 * constructor looks up each field by its resource ID and expected type. Unbind nulls the same
 * fields and then drops the target, so each binding instance can be unbound only once.
 */
package com.obviren.transportation.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  public MyWalletActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given class or the finder fails, and the quoted field
    // name goes into that failure's message.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.act_balance = finder.findRequiredViewAsType(source, R.id.act_balance, "field 'act_balance'", TextView.class);
    target.act_person_phone = finder.findRequiredViewAsType(source, R.id.act_person_phone, "field 'act_person_phone'", RelativeLayout.class);
    target.act_person_wchat = finder.findRequiredViewAsType(source, R.id.act_person_wchat, "field 'act_person_wchat'", RelativeLayout.class);
    target.act_person_pwd = finder.findRequiredViewAsType(source, R.id.act_person_pwd, "field 'act_person_pwd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.act_balance = null;
    target.act_person_phone = null;
    target.act_person_wchat = null;
    target.act_person_pwd = null;

    this.target = null;
  }
}
