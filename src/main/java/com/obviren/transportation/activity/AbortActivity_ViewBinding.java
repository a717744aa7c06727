/*
 * Assigns AbortActivity's title view and WebView by id. Butter Knife throws if either view is
 * missing or has another type. unbind nulls both fields and drops the target.
 */
package com.obviren.transportation.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class AbortActivity_ViewBinding<T extends AbortActivity> implements Unbinder {
  protected T target;

  public AbortActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actAbortWebView = finder.findRequiredViewAsType(source, R.id.act_abort_webView, "field 'actAbortWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actAbortWebView = null;

    this.target = null;
  }
}
