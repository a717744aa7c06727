/*
 * Binds the new-car screen's title bar, four image views, button and two text inputs to a target,
 * and releases them on unbind. Each field is resolved once in the constructor by resource ID and
 * checked type. Unbind nulls the same fields and then the target, so it can run only once per
 * instance.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class NewCarActivity_ViewBinding<T extends NewCarActivity> implements Unbinder {
  protected T target;

  public NewCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required: if the layout lacks one of these IDs, or the view has another
    // class, the finder fails and cites the quoted field name.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actNewcarRun = finder.findRequiredViewAsType(source, R.id.act_newcar_run, "field 'actNewcarRun'", ImageView.class);
    target.actNewcarTransport = finder.findRequiredViewAsType(source, R.id.act_newcar_transport, "field 'actNewcarTransport'", ImageView.class);
    target.actNewcarFace = finder.findRequiredViewAsType(source, R.id.act_newcar_face, "field 'actNewcarFace'", ImageView.class);
    target.actNewcarSign = finder.findRequiredViewAsType(source, R.id.act_newcar_sign, "field 'actNewcarSign'", ImageView.class);
    target.actNewcarBtn = finder.findRequiredViewAsType(source, R.id.act_newcar_btn, "field 'actNewcarBtn'", Button.class);
    target.actNewcarCarcount = finder.findRequiredViewAsType(source, R.id.act_newcar_carcount, "field 'actNewcarCarcount'", EditText.class);
    target.actNewcarCarphone = finder.findRequiredViewAsType(source, R.id.act_newcar_carphone, "field 'actNewcarCarphone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actNewcarRun = null;
    target.actNewcarTransport = null;
    target.actNewcarFace = null;
    target.actNewcarSign = null;
    target.actNewcarBtn = null;
    target.actNewcarCarcount = null;
    target.actNewcarCarphone = null;

    // Nulling target last keeps it usable for clearing the fields above and makes the repeat-call
    // check work.
    this.target = null;
  }
}
