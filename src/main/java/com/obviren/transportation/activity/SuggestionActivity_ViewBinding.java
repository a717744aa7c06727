/*
 * Binds the title view, the suggestion EditText and the submit button of SuggestionActivity to its
 * fields by resource ID, failing in the constructor if any is missing or mistyped. unbind nulls
 * those fields and then its own target, so it works exactly once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> implements Unbinder {
  protected T target;

  public SuggestionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actSuggestionEd = finder.findRequiredViewAsType(source, R.id.act_suggestion_ed, "field 'actSuggestionEd'", EditText.class);
    target.actSuggestionBtn = finder.findRequiredViewAsType(source, R.id.act_suggestion_btn, "field 'actSuggestionBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.actSuggestionEd = null;
    target.actSuggestionBtn = null;

    this.target = null;
  }
}
