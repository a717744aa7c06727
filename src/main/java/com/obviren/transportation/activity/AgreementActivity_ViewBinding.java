/*
 * Assigns the title bar and the agreement TextViews of an AgreementActivity from its layout, and
 * on unbind() nulls the same fields and drops the activity. The constructor performs every lookup
 * at once, so it must run after the layout is set. initTitle and initValue in the activity rely on
 * these fields being non-null, and initValue writes all of them after the reply arrives. unbind()
 * clears the same fields the constructor assigns, so adding a bound view means adding a line to
 * both.
 */
package com.obviren.transportation.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * The type bound lets a subclass of AgreementActivity be bound too, since only the fields it
 * inherits are written.
 */
public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * source is the object that views are searched in, and finder performs the search within it.
   */
  public AgreementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup either returns a view of the stated class or fails at once, so no bound field is
    // left null after construction.
    target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
    // Each id maps to exactly one field; the quoted text only names that field in the failure
    // message when the view is missing or is not a TextView.
    target.actAgreementName = finder.findRequiredViewAsType(source, R.id.act_agreement_name, "field 'actAgreementName'", TextView.class);
    target.actAgreementDescribe = finder.findRequiredViewAsType(source, R.id.act_agreement_describe, "field 'actAgreementDescribe'", TextView.class);
    target.actAgreementNumber = finder.findRequiredViewAsType(source, R.id.act_agreement_number, "field 'actAgreementNumber'", TextView.class);
    target.actAgreementTime = finder.findRequiredViewAsType(source, R.id.act_agreement_time, "field 'actAgreementTime'", TextView.class);
    target.actAgreementPerson = finder.findRequiredViewAsType(source, R.id.act_agreement_person, "field 'actAgreementPerson'", TextView.class);
    target.actAgreementAdress = finder.findRequiredViewAsType(source, R.id.act_agreement_adress, "field 'actAgreementAdress'", TextView.class);
    target.actAgreementContact = finder.findRequiredViewAsType(source, R.id.act_agreement_contact, "field 'actAgreementContact'", TextView.class);
    target.actAgreementContactType = finder.findRequiredViewAsType(source, R.id.act_agreement_contactType, "field 'actAgreementContactType'", TextView.class);
    target.actAgreementPort = finder.findRequiredViewAsType(source, R.id.act_agreement_port, "field 'actAgreementPort'", TextView.class);
    target.actAgreementPortType = finder.findRequiredViewAsType(source, R.id.act_agreement_portType, "field 'actAgreementPortType'", TextView.class);
    target.actAgreementCarriagePerson = finder.findRequiredViewAsType(source, R.id.act_agreement_carriagePerson, "field 'actAgreementCarriagePerson'", TextView.class);
    target.actAgreementCarriageType = finder.findRequiredViewAsType(source, R.id.act_agreement_carriageType, "field 'actAgreementCarriageType'", TextView.class);
    target.actAgreementCarriageCard = finder.findRequiredViewAsType(source, R.id.act_agreement_carriageCard, "field 'actAgreementCarriageCard'", TextView.class);
    target.actAgreementCarriageCar = finder.findRequiredViewAsType(source, R.id.act_agreement_carriageCar, "field 'actAgreementCarriageCar'", TextView.class);
    target.actAgreementCoalType = finder.findRequiredViewAsType(source, R.id.act_agreement_coalType, "field 'actAgreementCoalType'", TextView.class);
    target.actAgreementLoadType = finder.findRequiredViewAsType(source, R.id.act_agreement_loadType, "field 'actAgreementLoadType'", TextView.class);
    // initValue writes the required car type, with its label, into this view.
    target.actAgreementNeedCar = finder.findRequiredViewAsType(source, R.id.act_agreement_needCar, "field 'actAgreementNeedCar'", TextView.class);
    target.actAgreementEndType = finder.findRequiredViewAsType(source, R.id.act_agreement_endType, "field 'actAgreementEndType'", TextView.class);
    target.actAgreementLoadAdress = finder.findRequiredViewAsType(source, R.id.act_agreement_loadAdress, "field 'actAgreementLoadAdress'", TextView.class);
    target.actAgreementUnloadAdress = finder.findRequiredViewAsType(source, R.id.act_agreement_unloadAdress, "field 'actAgreementUnloadAdress'", TextView.class);
    // initValue writes the penalty text here without a label.
    target.actAgreementPunish = finder.findRequiredViewAsType(source, R.id.act_agreement_punish, "field 'actAgreementPunish'", TextView.class);
    target.actAgreementBankCount = finder.findRequiredViewAsType(source, R.id.act_agreement_bankCount, "field 'actAgreementBankCount'", TextView.class);
    target.actAgreementBankAddress = finder.findRequiredViewAsType(source, R.id.act_agreement_bankAddress, "field 'actAgreementBankAddress'", TextView.class);
    target.actAgreementFixedContent = finder.findRequiredViewAsType(source, R.id.act_agreement_fixedContent, "field 'actAgreementFixedContent'", TextView.class);
    // initValue writes the freight price, with its label, into this view.
    target.actAgreementDriverFree = finder.findRequiredViewAsType(source, R.id.act_agreement_driverFree, "field 'actAgreementDriverFree'", TextView.class);
  }

  /**
   * Must be called at most once per binding; after it returns, every bound field of the activity
   * is null and any later setText on them would fail.
   */
  @Override public void unbind() {
    T target = this.target;
    // The first unbind() nulls target at the end, so a repeated call throws here instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These assignments match the constructor's assignments one for one, so no bound view stays
    // referenced after unbinding.
    target.simpleTitleView = null;
    target.actAgreementName = null;
    target.actAgreementDescribe = null;
    target.actAgreementNumber = null;
    target.actAgreementTime = null;
    target.actAgreementPerson = null;
    target.actAgreementAdress = null;
    target.actAgreementContact = null;
    target.actAgreementContactType = null;
    target.actAgreementPort = null;
    target.actAgreementPortType = null;
    target.actAgreementCarriagePerson = null;
    target.actAgreementCarriageType = null;
    target.actAgreementCarriageCard = null;
    target.actAgreementCarriageCar = null;
    target.actAgreementCoalType = null;
    target.actAgreementLoadType = null;
    target.actAgreementNeedCar = null;
    target.actAgreementEndType = null;
    target.actAgreementLoadAdress = null;
    target.actAgreementUnloadAdress = null;
    target.actAgreementPunish = null;
    target.actAgreementBankCount = null;
    target.actAgreementBankAddress = null;
    target.actAgreementFixedContent = null;
    target.actAgreementDriverFree = null;

    // Dropping the activity reference lets it be released and arms the check above.
    this.target = null;
  }
}
