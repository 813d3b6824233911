/*
 * Supplies AddCreditCardActions to the component. It is built with the module and one provider per
 * dependency, and each get() passes the providers' current values to the module's provides method
 * through the static helper, which callers may also use directly.
 */
package com.dormeria.feature.payment.stripe.addcard;

import com.dormeria.api.service.IokiService;
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction;
import com.dormeria.lib.stripe.StripeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates creation of AddCreditCardActions to the module method, resolving the three providers
 * on each get().
 */
public final class AddCreditCardModule_ProvidesAddCreditCardActionsFactory implements Factory<AddCreditCardActions> {
  /**
   * Its providesAddCreditCardActions method does the construction; the factory only passes the
   * arguments in.
   */
  private final AddCreditCardModule module;

  private final Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<StripeAdapter> stripeAdapterProvider;

  /**
   * Only stores the arguments; no provider is asked for a value until get().
   */
  public AddCreditCardModule_ProvidesAddCreditCardActionsFactory(AddCreditCardModule module,
      Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider,
      Provider<IokiService> iokiServiceProvider, Provider<StripeAdapter> stripeAdapterProvider) {
    this.module = module;
    this.addStripePaymentMethodActionProvider = addStripePaymentMethodActionProvider;
    this.iokiServiceProvider = iokiServiceProvider;
    this.stripeAdapterProvider = stripeAdapterProvider;
  }

  @Override
  public AddCreditCardActions get() {
    // Nothing is cached, so each call asks all three providers again and returns a new actions
    // object.
    return providesAddCreditCardActions(module, addStripePaymentMethodActionProvider.get(), iokiServiceProvider.get(), stripeAdapterProvider.get());
  }

  public static AddCreditCardModule_ProvidesAddCreditCardActionsFactory create(
      AddCreditCardModule module,
      Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider,
      Provider<IokiService> iokiServiceProvider, Provider<StripeAdapter> stripeAdapterProvider) {
    return new AddCreditCardModule_ProvidesAddCreditCardActionsFactory(module, addStripePaymentMethodActionProvider, iokiServiceProvider, stripeAdapterProvider);
  }

  public static AddCreditCardActions providesAddCreditCardActions(AddCreditCardModule instance,
      AddStripePaymentMethodAction addStripePaymentMethodAction, IokiService iokiService,
      StripeAdapter stripeAdapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesAddCreditCardActions(addStripePaymentMethodAction, iokiService, stripeAdapter));
  }
}
