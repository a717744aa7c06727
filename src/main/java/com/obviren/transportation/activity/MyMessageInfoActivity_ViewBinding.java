/*
 * Looks up MyMessageInfoActivity's title bar and its title, content and time text views from the
 * layout in the constructor, and sets all four to null in unbind. Each lookup is required, so a
 * missing id or the wrong view type stops binding with an exception before the activity uses any
 * of the fields.
 */
package com.obviren.transportation.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class MyMessageInfoActivity_ViewBinding<T extends MyMessageInfoActivity> implements Unbinder {
  protected T target;

  public MyMessageInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.message_info_title = finder.findRequiredViewAsType(source, R.id.message_info_title, "field 'message_info_title'", TextView.class);
    target.message_info_content = finder.findRequiredViewAsType(source, R.id.message_info_content, "field 'message_info_content'", TextView.class);
    target.message_info_time = finder.findRequiredViewAsType(source, R.id.message_info_time, "field 'message_info_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null, so a second call throws instead of touching the
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleTitleView = null;
    target.message_info_title = null;
    target.message_info_content = null;
    target.message_info_time = null;

    this.target = null;
  }
}
