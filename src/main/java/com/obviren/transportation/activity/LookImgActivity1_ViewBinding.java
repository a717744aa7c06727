/*
 * Wires LookImgActivity1's simpleTitleView and imageView: the constructor finds the required views
 * R.id.simpleTitleView and R.id.img in source through the Finder and stores them on target. unbind
 * clears both fields and the target reference, so a second call throws IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class LookImgActivity1_ViewBinding<T extends LookImgActivity1> implements Unbinder {
  protected T target;

  public LookImgActivity1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.imageView = null;

    this.target = null;
  }
}
