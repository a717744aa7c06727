/*
 * ButterKnife entry point for UnLoadWeighingActivity: bind only creates an
 * UnLoadWeighingActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnLoadWeighingActivity_ViewBinder implements ViewBinder<UnLoadWeighingActivity> {
    @Override
    public Unbinder bind(Finder finder, UnLoadWeighingActivity target, Object source) {
        return new UnLoadWeighingActivity_ViewBinding<>(target, finder, source);
    }
}
