/*
 * Fills the @BindView fields of an UnLoadWeighingActivity, or a subclass, and clears them again.
 * The constructor looks up each view by id in source through the Finder and assigns it to the
 * matching field. unbind sets the same nine fields to null and drops its own target reference, so
 * an instance can be unbound only once. After unbinding, any activity code that touches those
 * fields sees null views.
 */
package com.obviren.transportation.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class UnLoadWeighingActivity_ViewBinding<T extends UnLoadWeighingActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType is a required lookup. A missing id or a view of the wrong class fails
     * here at bind time, and the error names the field in quotes.
     */
    public UnLoadWeighingActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.simpleTitleView = finder.findRequiredViewAsType(source, R.id.simpleTitleView, "field 'simpleTitleView'", SimpleTitleView.class);
        target.actLoadWeighingCarCount = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_carCount, "field 'actLoadWeighingCarCount'", TextView.class);
        target.actLoadWeighingDriver = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_driver, "field 'actLoadWeighingDriver'", TextView.class);
        target.actLoadWeighingCleanWeighing = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_cleanWeighing, "field 'actLoadWeighingCleanWeighing'", TextView.class);
        target.actLoadWeighingFurWeighing = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_furWeighing, "field 'actLoadWeighingFurWeighing'", TextView.class);
        target.actLoadWeighingAllWeighing = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_allWeighing, "field 'actLoadWeighingAllWeighing'", TextView.class);
        target.actLoadWeighingEnterPerson = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_enterPerson, "field 'actLoadWeighingEnterPerson'", TextView.class);
        target.actLoadWeighingEnterTime = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_enterTime, "field 'actLoadWeighingEnterTime'", TextView.class);
        target.actLoadWeighingImg = finder.findRequiredViewAsType(source, R.id.act_loadWeighing_img, "field 'actLoadWeighingImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.simpleTitleView = null;
        target.actLoadWeighingCarCount = null;
        target.actLoadWeighingDriver = null;
        target.actLoadWeighingCleanWeighing = null;
        target.actLoadWeighingFurWeighing = null;
        target.actLoadWeighingAllWeighing = null;
        target.actLoadWeighingEnterPerson = null;
        target.actLoadWeighingEnterTime = null;
        target.actLoadWeighingImg = null;
        // Clearing target is what makes the next unbind call fail the check above.
        this.target = null;
    }
}
