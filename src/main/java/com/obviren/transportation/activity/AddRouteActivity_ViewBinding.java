/*
 * Connects the fields of an AddRouteActivity to views in its layout and later disconnects them.
 * The constructor looks up each view by resource id and assigns it into the matching field of the
 * target, and unbind() sets those same fields back to null and drops the target. The lookups run
 * immediately in the constructor, so the layout must already be set on the source, and unbind()
 * may be called at most once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * The type bound lets any subclass of AddRouteActivity be bound here, since only the fields it
 * inherits are written.
 */
public class AddRouteActivity_ViewBinding<T extends AddRouteActivity> implements Unbinder {
  /**
   * Holds the activity until unbind(); it is null afterwards, which is how a repeated unbind() is
   * detected.
   */
  protected T target;

  public AddRouteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails instead of leaving a field null when the id is absent or the view
    // has another type; the quoted text names the field in that failure.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.startLayout = finder.findRequiredViewAsType(source, R.id.startLayout, "field 'startLayout'", RelativeLayout.class);
    target.endLayout = finder.findRequiredViewAsType(source, R.id.endLayout, "field 'endLayout'", RelativeLayout.class);
    target.start = finder.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = finder.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.txt01 = finder.findRequiredViewAsType(source, R.id.txt01, "field 'txt01'", TextView.class);
    target.txt02 = finder.findRequiredViewAsType(source, R.id.txt02, "field 'txt02'", TextView.class);
    target.txt03 = finder.findRequiredViewAsType(source, R.id.txt03, "field 'txt03'", TextView.class);
    target.txt04 = finder.findRequiredViewAsType(source, R.id.txt04, "field 'txt04'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind() nulls target below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.btn = null;
    target.startLayout = null;
    target.endLayout = null;
    target.start = null;
    target.end = null;
    target.txt01 = null;
    target.txt02 = null;
    target.txt03 = null;
    target.txt04 = null;

    // Clearing the reference releases the activity and arms the check above.
    this.target = null;
  }
}
