/*
 * Supplies FormatPaymentMethodAction to Dagger by calling provide$payment_release on the Binder
 * module instance it holds. get() goes through the static method, which also turns away a null
 * result from the module.
 */
package com.dormeria.domain.payment.actions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory implements Factory<FormatPaymentMethodAction> {
  private final FormatPaymentMethodAction.Binder module;

  public FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory(FormatPaymentMethodAction.Binder module) {
    this.module = module;
  }

  @Override
  public FormatPaymentMethodAction get() {
    return provide$payment_release(module);
  }

  public static FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory create(FormatPaymentMethodAction.Binder module) {
    return new FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory(module);
  }

  public static FormatPaymentMethodAction provide$payment_release(FormatPaymentMethodAction.Binder instance) {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // so this path never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provide$payment_release());
  }
}
