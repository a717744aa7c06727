/*
 * Wires the views of a PersonFragment layout into that fragment's fields and later releases them.
 * The constructor stores the target, then looks up each view id in the source through the Butter
 * Knife Finder and assigns the view, cast to the named class, to the matching field. unbind
 * reverses this by nulling every assigned field and then the stored target. The stored target is
 * the state the two calls share: the constructor must run first, and unbind may run only once,
 * because a second call finds the target null and throws.
 */
package com.obviren.transportation.Fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * source is the object the Finder searches for each id. Every lookup is required, so a missing
   * id or a view of another class throws here, with a message naming the field from the quoted
   * description, and the fields after it stay unassigned.
   */
  public PersonFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The class argument must match both the field's declared type and the view in the layout, or
    // the cast fails at bind time.
    target.fgPersonName = finder.findRequiredViewAsType(source, R.id.fg_person_name, "field 'fgPersonName'", TextView.class);
    target.fgPersonRealIcon = finder.findRequiredViewAsType(source, R.id.fg_person_realIcon, "field 'fgPersonRealIcon'", ImageView.class);
    target.fgPersonRealpass = finder.findRequiredViewAsType(source, R.id.fg_person_realpass, "field 'fgPersonRealpass'", TextView.class);
    target.fgPersonMycar = finder.findRequiredViewAsType(source, R.id.fg_person_mycar, "field 'fgPersonMycar'", RelativeLayout.class);
    target.fgPersonMycard = finder.findRequiredViewAsType(source, R.id.fg_person_mycard, "field 'fgPersonMycard'", RelativeLayout.class);
    target.fgPersonOffenway = finder.findRequiredViewAsType(source, R.id.fg_person_offenway, "field 'fgPersonOffenway'", RelativeLayout.class);
    target.fgPersonUpdate = finder.findRequiredViewAsType(source, R.id.fg_person_update, "field 'fgPersonUpdate'", RelativeLayout.class);
    target.fgPersonSetting = finder.findRequiredViewAsType(source, R.id.fg_person_setting, "field 'fgPersonSetting'", RelativeLayout.class);
    target.fgPersonIcon = finder.findRequiredViewAsType(source, R.id.fg_person_icon, "field 'fgPersonIcon'", ImageView.class);
    target.fgPersonReal = finder.findRequiredViewAsType(source, R.id.fg_person_real, "field 'fgPersonReal'", RelativeLayout.class);
    target.fgPersonStaff = finder.findRequiredViewAsType(source, R.id.fg_person_staff, "field 'fgPersonStaff'", TextView.class);
    target.fgPersonDriver = finder.findRequiredViewAsType(source, R.id.fg_person_driver, "field 'fgPersonDriver'", TextView.class);
    target.fgPersonStar1 = finder.findRequiredViewAsType(source, R.id.fg_person_star1, "field 'fgPersonStar1'", ImageView.class);
    target.fgPersonStar2 = finder.findRequiredViewAsType(source, R.id.fg_person_star2, "field 'fgPersonStar2'", ImageView.class);
    target.fgPersonStar3 = finder.findRequiredViewAsType(source, R.id.fg_person_star3, "field 'fgPersonStar3'", ImageView.class);
    target.fgPersonStar4 = finder.findRequiredViewAsType(source, R.id.fg_person_star4, "field 'fgPersonStar4'", ImageView.class);
    target.fgPersonStar5 = finder.findRequiredViewAsType(source, R.id.fg_person_star5, "field 'fgPersonStar5'", ImageView.class);
    // fg_person_money and fg_message keep underscore field names; each description string repeats
    // the field name verbatim so an error points to the right field.
    target.fg_person_money = finder.findRequiredViewAsType(source, R.id.fg_person_money, "field 'fg_person_money'", RelativeLayout.class);
    target.fg_message = finder.findRequiredViewAsType(source, R.id.fg_message, "field 'fg_message'", RelativeLayout.class);
    // The fields one, two, three, fore and fives are all bound as TextViews from ids of the same
    // names.
    target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = finder.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = finder.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.fore = finder.findRequiredViewAsType(source, R.id.fore, "field 'fore'", TextView.class);
    target.fives = finder.findRequiredViewAsType(source, R.id.fives, "field 'fives'", TextView.class);
    // The id fg_person_Icon1 differs in case from the field name; it feeds fgPersonIcon1, which is
    // separate from the fgPersonIcon bound earlier.
    target.fgPersonIcon1 = finder.findRequiredViewAsType(source, R.id.fg_person_Icon1, "field 'fgPersonIcon1'", ImageView.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.fgPersonItem1 = finder.findRequiredViewAsType(source, R.id.fg_person_item1, "field 'fgPersonItem1'", ImageView.class);
    target.fgPersonItem2 = finder.findRequiredViewAsType(source, R.id.fg_person_item2, "field 'fgPersonItem2'", ImageView.class);
    target.fgPersonMycarTxt = finder.findRequiredViewAsType(source, R.id.fg_person_mycar_txt, "field 'fgPersonMycarTxt'", TextView.class);
    target.fgPersonItem3 = finder.findRequiredViewAsType(source, R.id.fg_person_item3, "field 'fgPersonItem3'", ImageView.class);
    target.fgPersonItem5 = finder.findRequiredViewAsType(source, R.id.fg_person_item5, "field 'fgPersonItem5'", ImageView.class);
    target.fgPersonItem4 = finder.findRequiredViewAsType(source, R.id.fg_person_item4, "field 'fgPersonItem4'", ImageView.class);
    target.fgPersonBankCardTxt = finder.findRequiredViewAsType(source, R.id.fg_person_bankCard_txt, "field 'fgPersonBankCardTxt'", TextView.class);
    target.fgPersonStarlinear = finder.findRequiredViewAsType(source, R.id.fg_person_starlinear, "field 'fgPersonStarlinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and all assignments work on one reference.
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field set in the constructor, dropping the fragment's references to its views;
    // a field added to the constructor needs a matching line here.
    target.fgPersonName = null;
    target.fgPersonRealIcon = null;
    target.fgPersonRealpass = null;
    target.fgPersonMycar = null;
    target.fgPersonMycard = null;
    target.fgPersonOffenway = null;
    target.fgPersonUpdate = null;
    target.fgPersonSetting = null;
    target.fgPersonIcon = null;
    target.fgPersonReal = null;
    target.fgPersonStaff = null;
    target.fgPersonDriver = null;
    target.fgPersonStar1 = null;
    target.fgPersonStar2 = null;
    target.fgPersonStar3 = null;
    target.fgPersonStar4 = null;
    target.fgPersonStar5 = null;
    target.fg_person_money = null;
    target.fg_message = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.fore = null;
    target.fives = null;
    target.fgPersonIcon1 = null;
    target.textView = null;
    target.fgPersonItem1 = null;
    target.fgPersonItem2 = null;
    target.fgPersonMycarTxt = null;
    target.fgPersonItem3 = null;
    target.fgPersonItem5 = null;
    target.fgPersonItem4 = null;
    target.fgPersonBankCardTxt = null;
    target.fgPersonStarlinear = null;

    // Clearing the target last marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
