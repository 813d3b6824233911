/*
 * Implements the assisted factory by handing each redirection to the view model factory. That
 * factory adds the injected actions and time formatter and builds a new view model.
 */
package com.dormeria.feature.payment.logpay;

import com.dormeria.feature.payment.logpay.account.DefaultManageLogPayAccountViewModel;
import com.dormeria.feature.payment.logpay.account.DefaultManageLogPayAccountViewModel_Factory;
import com.dormeria.lib.navigator.destination.Destination;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Hands the redirection to the view model factory, which adds the injected dependencies.
 */
public final class ManageLogPayAccountViewModelAssistedFactory_Impl implements ManageLogPayAccountViewModelAssistedFactory {
  private final DefaultManageLogPayAccountViewModel_Factory delegateFactory;

  ManageLogPayAccountViewModelAssistedFactory_Impl(
      DefaultManageLogPayAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The parameter is the destination's Redirection type, which LogPayRedirection aliases, so this
   * overrides the interface's create.
   */
  @Override
  public DefaultManageLogPayAccountViewModel create(
      Destination.Payment.LogPayAccount.Redirection redirection) {
    return delegateFactory.get(redirection);
  }

  public static Provider<ManageLogPayAccountViewModelAssistedFactory> create(
      DefaultManageLogPayAccountViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one implementation, so each get() of the returned provider yields
    // the same object.
    return InstanceFactory.create(new ManageLogPayAccountViewModelAssistedFactory_Impl(delegateFactory));
  }
}
