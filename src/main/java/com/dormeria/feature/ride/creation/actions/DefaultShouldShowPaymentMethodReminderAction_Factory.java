/*
 * Dagger factory for the payment method reminder action. It holds a provider for each of its three
 * payment dependencies: the payment method types action, the payment methods action and the
 * preferred payment method action. On get() it pulls one instance from each provider and passes
 * them to newInstance, which calls the action's constructor. The public constructor and create
 * only store the providers, so no dependency is resolved until get() runs.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action from the three payment actions.
 */
public final class DefaultShouldShowPaymentMethodReminderAction_Factory implements Factory<DefaultShouldShowPaymentMethodReminderAction> {
  private final Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

  private final Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider;

  private final Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider;

  public DefaultShouldShowPaymentMethodReminderAction_Factory(Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider,
      Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider,
      Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider) {
    this.getPaymentMethodTypesActionProvider = getPaymentMethodTypesActionProvider;
    this.getPaymentMethodsActionProvider = getPaymentMethodsActionProvider;
    this.findPreferredPaymentMethodActionProvider = findPreferredPaymentMethodActionProvider;
  }

  @Override
  public DefaultShouldShowPaymentMethodReminderAction get() {
    // The three providers are asked in the order the constructor takes its arguments. Each call
    // asks them again, so the action gets whatever instances the providers hand out at that
    // moment, shared or not.
    return newInstance(getPaymentMethodTypesActionProvider.get(), getPaymentMethodsActionProvider.get(), findPreferredPaymentMethodActionProvider.get());
  }

  /**
   * Static way to build the factory from providers. It does the same as the constructor and
   * resolves nothing.
   */
  public static DefaultShouldShowPaymentMethodReminderAction_Factory create(Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider,
      Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider,
      Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider) {
    return new DefaultShouldShowPaymentMethodReminderAction_Factory(getPaymentMethodTypesActionProvider, getPaymentMethodsActionProvider, findPreferredPaymentMethodActionProvider);
  }

  /**
   * Builds the action straight from ready instances, without providers. get() also routes through
   * here, so both paths share one constructor call.
   */
  public static DefaultShouldShowPaymentMethodReminderAction newInstance(GetPaymentMethodTypesAction getPaymentMethodTypesAction,
      GetPaymentMethodsAction getPaymentMethodsAction,
      FindPreferredPaymentMethodAction findPreferredPaymentMethodAction) {
    return new DefaultShouldShowPaymentMethodReminderAction(getPaymentMethodTypesAction, getPaymentMethodsAction, findPreferredPaymentMethodAction);
  }
}
