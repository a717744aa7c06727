/*
 * Assigns the title bar and the WebView of an AgActivity from its layout and nulls them again on
 * unbind(), after which the binding holds no activity.
 */
package com.obviren.transportation.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class AgActivity_ViewBinding<T extends AgActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are required; a missing id or wrong view type stops binding instead of leaving
   * loadwebView with a null WebView.
   */
  public AgActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.webView = null;

    this.target = null;
  }
}
