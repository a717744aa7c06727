/*
 * Gives ButterKnife a binding for PaymentVoucherActivity by constructing a
 * PaymentVoucherActivity_ViewBinding for the given target, finder and source.
 */
package com.obviren.transportation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentVoucherActivity_ViewBinder implements ViewBinder<PaymentVoucherActivity> {
  @Override public Unbinder bind(Finder finder, PaymentVoucherActivity target, Object source) {
    return new PaymentVoucherActivity_ViewBinding<>(target, finder, source);
  }
}
