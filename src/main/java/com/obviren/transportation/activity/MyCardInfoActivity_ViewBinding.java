/*
 * Binds MyCardInfoActivity's title view, four EditText inputs, two buttons and an image view by
 * id. Every lookup is required and type-checked through the finder, so the first absent or wrongly
 * typed view throws and leaves the later fields unset. The quoted field name only labels that
 * error. unbind nulls all eight fields and then target, so calling it twice throws
 * IllegalStateException.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MyCardInfoActivity_ViewBinding<T extends MyCardInfoActivity> implements Unbinder {
  protected T target;

  public MyCardInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actMycardinfoCount = finder.findRequiredViewAsType(source, R.id.act_mycardinfoCount, "field 'actMycardinfoCount'", EditText.class);
    target.actMycardinfoDress = finder.findRequiredViewAsType(source, R.id.act_mycardinfoDress, "field 'actMycardinfoDress'", EditText.class);
    target.actMycardinfophone = finder.findRequiredViewAsType(source, R.id.act_mycardinfophone, "field 'actMycardinfophone'", EditText.class);
    target.actMycardinfoVt = finder.findRequiredViewAsType(source, R.id.act_mycardinfoVt, "field 'actMycardinfoVt'", EditText.class);
    target.actMycardinfoBtn = finder.findRequiredViewAsType(source, R.id.act_mycardinfoBtn, "field 'actMycardinfoBtn'", Button.class);
    // This id and act_mycarInfo_img use underscored spellings unlike their neighbours, and the
    // layout must define them exactly as written here.
    target.actMycardinfoVtbtn = finder.findRequiredViewAsType(source, R.id.act_mycardinfo_vtbtn, "field 'actMycardinfoVtbtn'", Button.class);
    target.actMycarInfoImg = finder.findRequiredViewAsType(source, R.id.act_mycarInfo_img, "field 'actMycarInfoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actMycardinfoCount = null;
    target.actMycardinfoDress = null;
    target.actMycardinfophone = null;
    target.actMycardinfoVt = null;
    target.actMycardinfoBtn = null;
    target.actMycardinfoVtbtn = null;
    target.actMycarInfoImg = null;

    this.target = null;
  }
}
