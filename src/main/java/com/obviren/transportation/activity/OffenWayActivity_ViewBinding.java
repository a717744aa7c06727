/*
 * Fills OffenWayActivity's title bar, add image and list fields from the source views and clears
 * them on unbind. Because unbind nulls target, a second call throws IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class OffenWayActivity_ViewBinding<T extends OffenWayActivity> implements Unbinder {
  protected T target;

  public OffenWayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails at bind time instead of
    // leaving a null field.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.add_Img, "field 'imageView'", ImageView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.imageView = null;
    target.listView = null;

    this.target = null;
  }
}
