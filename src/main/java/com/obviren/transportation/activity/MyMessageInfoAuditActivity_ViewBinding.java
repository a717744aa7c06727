/*
 * Looks up MyMessageInfoAuditActivity's title bar, content text and button in the constructor, and
 * sets all three to null in unbind. Each lookup is required, so a missing id or a wrong view type
 * throws. unbind may run once; a second call throws IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MyMessageInfoAuditActivity_ViewBinding<T extends MyMessageInfoAuditActivity> implements Unbinder {
  protected T target;

  public MyMessageInfoAuditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.audit_content = finder.findRequiredViewAsType(source, R.id.audit_content, "field 'audit_content'", TextView.class);
    target.audit_btn = finder.findRequiredViewAsType(source, R.id.audit_btn, "field 'audit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.audit_content = null;
    target.audit_btn = null;

    this.target = null;
  }
}
