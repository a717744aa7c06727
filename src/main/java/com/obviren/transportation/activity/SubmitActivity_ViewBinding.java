/*
 * Looks up each required view of the SubmitActivity layout by resource ID, checks its type, and
 * stores it in the matching field of the activity; unbind later sets those fields back to null.
 * All lookups happen in the constructor, so a view that is missing or of the wrong type fails
 * there, and the quoted field text names the field in the error. The binding can be cleared only
 * once.
 */
package com.obviren.transportation.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class SubmitActivity_ViewBinding<T extends SubmitActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public SubmitActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every view here is required, so each call fails rather than returning null when the ID is
    // absent from source.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    target.actSumbitPhoto = finder.findRequiredViewAsType(source, R.id.act_sumbit_photo, "field 'actSumbitPhoto'", ImageView.class);
    target.actSubmitEvent = finder.findRequiredViewAsType(source, R.id.act_submit_event, "field 'actSubmitEvent'", EditText.class);
    target.actSubmitBtn = finder.findRequiredViewAsType(source, R.id.act_submit_btn, "field 'actSubmitBtn'", Button.class);
    target.actSubmitCar = finder.findRequiredViewAsType(source, R.id.act_submit_car, "field 'actSubmitCar'", Button.class);
    target.actSubmitSupper = finder.findRequiredViewAsType(source, R.id.act_submit_supper, "field 'actSubmitSupper'", Button.class);
    target.actSubmitWeather = finder.findRequiredViewAsType(source, R.id.act_submit_weather, "field 'actSubmitWeather'", Button.class);
    target.relativell = finder.findRequiredViewAsType(source, R.id.relativell, "field 'relativell'", RelativeLayout.class);
    target.actSubmitGridView = finder.findRequiredViewAsType(source, R.id.act_submit_gridView, "field 'actSubmitGridView'", GridView.class);
    target.linearllll = finder.findRequiredViewAsType(source, R.id.linearllll, "field 'linearllll'", LinearLayout.class);
    target.actSumbitLocation = finder.findRequiredViewAsType(source, R.id.act_sumbit_location, "field 'actSumbitLocation'", TextView.class);
    target.locImg = finder.findRequiredViewAsType(source, R.id.loc_img, "field 'locImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so the views are no longer
    // reachable through these fields.
    target.simpleTitleView = null;
    target.actSumbitPhoto = null;
    target.actSubmitEvent = null;
    target.actSubmitBtn = null;
    target.actSubmitCar = null;
    target.actSubmitSupper = null;
    target.actSubmitWeather = null;
    target.relativell = null;
    target.actSubmitGridView = null;
    target.linearllll = null;
    target.actSumbitLocation = null;
    target.locImg = null;

    // Clearing target releases the activity and arms the guard above against a repeated unbind.
    this.target = null;
  }
}
