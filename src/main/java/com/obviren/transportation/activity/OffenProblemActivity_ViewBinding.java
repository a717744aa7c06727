/*
 * Binds the common-problem screen's title bar and list view, and releases both on unbind, which
 * throws if it is called a second time.
 */
package com.obviren.transportation.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class OffenProblemActivity_ViewBinding<T extends OffenProblemActivity> implements Unbinder {
  protected T target;

  public OffenProblemActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    // If lv is missing or is not a ListView, this required lookup fails.
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.lv = null;

    this.target = null;
  }
}
