/*
 * Assigns WayBillFragment's two tab buttons, pager and text view by id from the source, and clears
 * them on unbind. The constructor throws on a missing id or a wrong view class. unbind nulls the
 * fields and then the target, so a second call throws.
 */
package com.obviren.transportation.Fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.TabButton;
import com.obviren.transportation.View.UnSlideViewPager;

public class WayBillFragment_ViewBinding<T extends WayBillFragment> implements Unbinder {
  protected T target;

  public WayBillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tbOffen = finder.findRequiredViewAsType(source, R.id.tb_offen, "field 'tbOffen'", TabButton.class);
    target.tbAll = finder.findRequiredViewAsType(source, R.id.tb_all, "field 'tbAll'", TabButton.class);
    target.vpYd = finder.findRequiredViewAsType(source, R.id.vp_yd, "field 'vpYd'", UnSlideViewPager.class);
    target.act_yijie_text = finder.findRequiredViewAsType(source, R.id.act_yijie_text, "field 'act_yijie_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbOffen = null;
    target.tbAll = null;
    target.vpYd = null;
    target.act_yijie_text = null;

    this.target = null;
  }
}
