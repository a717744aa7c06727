/*
 * Wires the five views of the second phone-change screen into a ChangePhoneTwoActivity and
 * releases them again. The constructor looks up each view by id in the given source through the
 * Finder and stores it, cast to the named class, in the target's matching field. unbind nulls
 * those fields and then the target reference.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ChangePhoneTwoActivity_ViewBinding<T extends ChangePhoneTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, and the quoted field description is what the library reports if an
   * id is missing or the view has another type, so construction fails instead of leaving a null
   * field.
   */
  public ChangePhoneTwoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actChangephoneTwoEd = finder.findRequiredViewAsType(source, R.id.act_changephoneTwo_ed, "field 'actChangephoneTwoEd'", EditText.class);
    target.actChangephoneTwoVt = finder.findRequiredViewAsType(source, R.id.act_changephoneTwo_vt, "field 'actChangephoneTwoVt'", EditText.class);
    target.actChangephoneTwoVtbtn = finder.findRequiredViewAsType(source, R.id.act_changephoneTwo_vtbtn, "field 'actChangephoneTwoVtbtn'", Button.class);
    target.actChangephoneTwoBtn = finder.findRequiredViewAsType(source, R.id.act_changephoneTwo_btn, "field 'actChangephoneTwoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actChangephoneTwoEd = null;
    target.actChangephoneTwoVt = null;
    target.actChangephoneTwoVtbtn = null;
    target.actChangephoneTwoBtn = null;

    this.target = null;
  }
}
