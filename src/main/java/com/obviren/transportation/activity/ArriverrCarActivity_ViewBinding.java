/*
 * Assigns the eight @BindView fields of ArriverrCarActivity and clears them again on unbind. Each
 * id is looked up in source and the view is cast to the field's type. The constructor does every
 * lookup at once, so a missing view or a view of the wrong class fails during binding. The quoted
 * field name appears in that error. unbind sets each field and the stored target to null.
 */
package com.obviren.transportation.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ArriverrCarActivity_ViewBinding<T extends ArriverrCarActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as already cleared.
   */
  protected T target;

  public ArriverrCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source rather than leaving the
    // field null.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actArriverCarSignInAddress = finder.findRequiredViewAsType(source, R.id.act_arriverCar_signInAddress, "field 'actArriverCarSignInAddress'", TextView.class);
    target.actArriverCarSignInTime = finder.findRequiredViewAsType(source, R.id.act_arriverCar_signInTime, "field 'actArriverCarSignInTime'", TextView.class);
    target.actArriverCarSignInPerson = finder.findRequiredViewAsType(source, R.id.act_arriverCar_signInPerson, "field 'actArriverCarSignInPerson'", TextView.class);
    target.actArriverCarCarCount = finder.findRequiredViewAsType(source, R.id.act_arriverCar_carCount, "field 'actArriverCarCarCount'", TextView.class);
    target.actArriverCarSignInDriver = finder.findRequiredViewAsType(source, R.id.act_arriverCar_signInDriver, "field 'actArriverCarSignInDriver'", TextView.class);
    target.actArriverCarLiftPhoto = finder.findRequiredViewAsType(source, R.id.act_arriverCar_liftPhoto, "field 'actArriverCarLiftPhoto'", ImageView.class);
    target.actArriverCarSupportPhoto = finder.findRequiredViewAsType(source, R.id.act_arriverCar_supportPhoto, "field 'actArriverCarSupportPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actArriverCarSignInAddress = null;
    target.actArriverCarSignInTime = null;
    target.actArriverCarSignInPerson = null;
    target.actArriverCarCarCount = null;
    target.actArriverCarSignInDriver = null;
    target.actArriverCarLiftPhoto = null;
    target.actArriverCarSupportPhoto = null;

    this.target = null;
  }
}
