/*
 * ButterKnife entry point for WayBillDetailsActivity: bind only creates a
 * WayBillDetailsActivity_ViewBinding and returns it as the Unbinder for that activity.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WayBillDetailsActivity_ViewBinder implements ViewBinder<WayBillDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, WayBillDetailsActivity target, Object source) {
        return new WayBillDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
