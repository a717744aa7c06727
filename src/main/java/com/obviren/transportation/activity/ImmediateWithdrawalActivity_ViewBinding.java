/*
 * Connects the withdrawal screen's title bar and balance list to the activity's fields when
 * constructed, and clears them again on unbind. A binding object can be unbound only once.
 */
package com.obviren.transportation.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ImmediateWithdrawalActivity_ViewBinding<T extends ImmediateWithdrawalActivity> implements Unbinder {
  protected T target;

  public ImmediateWithdrawalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.balance_listView = finder.findRequiredViewAsType(source, R.id.balance_listview, "field 'balance_listView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.balance_listView = null;

    this.target = null;
  }
}
