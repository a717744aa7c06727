/*
 * Connects the ten views of a RealNameActivity layout to its fields: the title bar, two text
 * inputs, six image views and a button. Each lookup goes through the Finder and casts to the
 * field's type. The constructor fails when an id is absent or the view type differs. unbind nulls
 * all ten fields and then the target, so a repeated unbind throws.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  public RealNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A failed lookup stops the constructor here, leaving the fields assigned after it, such as
    // actRealBtn, unset.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actRealName = finder.findRequiredViewAsType(source, R.id.act_real_name, "field 'actRealName'", EditText.class);
    target.actRealCardcount = finder.findRequiredViewAsType(source, R.id.act_real_cardcount, "field 'actRealCardcount'", EditText.class);
    target.actRealnameCardFront = finder.findRequiredViewAsType(source, R.id.act_realname_card_front, "field 'actRealnameCardFront'", ImageView.class);
    target.actRealnameCardVerso = finder.findRequiredViewAsType(source, R.id.act_realname_card_verso, "field 'actRealnameCardVerso'", ImageView.class);
    target.actRealnameCardHand = finder.findRequiredViewAsType(source, R.id.act_realname_card_hand, "field 'actRealnameCardHand'", ImageView.class);
    target.actRealnameRunFornt = finder.findRequiredViewAsType(source, R.id.act_realname_run_fornt, "field 'actRealnameRunFornt'", ImageView.class);
    target.actRealnameRunVerso = finder.findRequiredViewAsType(source, R.id.act_realname_run_verso, "field 'actRealnameRunVerso'", ImageView.class);
    target.actRealnameCertificate = finder.findRequiredViewAsType(source, R.id.act_realname_certificate, "field 'actRealnameCertificate'", ImageView.class);
    target.actRealBtn = finder.findRequiredViewAsType(source, R.id.act_real_btn, "field 'actRealBtn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actRealName = null;
    target.actRealCardcount = null;
    target.actRealnameCardFront = null;
    target.actRealnameCardVerso = null;
    target.actRealnameCardHand = null;
    target.actRealnameRunFornt = null;
    target.actRealnameRunVerso = null;
    target.actRealnameCertificate = null;
    target.actRealBtn = null;

    this.target = null;
  }
}
