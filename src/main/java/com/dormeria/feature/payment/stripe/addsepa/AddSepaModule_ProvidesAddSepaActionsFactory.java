/*
 * Supplies AddSepaActions to the component. The constructor or create stores the module and one
 * provider per dependency, and each get() reads all five providers and passes their values, in the
 * module method's parameter order, to the static helper that calls the module.
 */
package com.dormeria.feature.payment.stripe.addsepa;

import com.dormeria.api.service.IokiService;
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction;
import com.dormeria.lib.stripe.StripeAdapter;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates creation of AddSepaActions to the module method, resolving the five providers on each
 * get().
 */
public final class AddSepaModule_ProvidesAddSepaActionsFactory implements Factory<AddSepaActions> {
  /**
   * Only this module's providesAddSepaActions builds the object; the factory passes the arguments
   * through.
   */
  private final AddSepaModule module;

  /**
   * The five providers match the module method's parameters in order: payment-method action, user
   * profile, bootstrap, backend service and Stripe adapter.
   */
  private final Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<StripeAdapter> stripeAdapterProvider;

  /**
   * Only stores references; nothing is resolved until get().
   */
  public AddSepaModule_ProvidesAddSepaActionsFactory(AddSepaModule module,
      Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<IokiService> iokiServiceProvider, Provider<StripeAdapter> stripeAdapterProvider) {
    this.module = module;
    this.addStripePaymentMethodActionProvider = addStripePaymentMethodActionProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.iokiServiceProvider = iokiServiceProvider;
    this.stripeAdapterProvider = stripeAdapterProvider;
  }

  @Override
  public AddSepaActions get() {
    // Nothing is cached, so each call asks every provider again and returns a new AddSepaActions
    // from the module.
    return providesAddSepaActions(module, addStripePaymentMethodActionProvider.get(), userProfileRepositoryProvider.get(), bootstrapRepositoryProvider.get(), iokiServiceProvider.get(), stripeAdapterProvider.get());
  }

  public static AddSepaModule_ProvidesAddSepaActionsFactory create(AddSepaModule module,
      Provider<AddStripePaymentMethodAction> addStripePaymentMethodActionProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<IokiService> iokiServiceProvider, Provider<StripeAdapter> stripeAdapterProvider) {
    return new AddSepaModule_ProvidesAddSepaActionsFactory(module, addStripePaymentMethodActionProvider, userProfileRepositoryProvider, bootstrapRepositoryProvider, iokiServiceProvider, stripeAdapterProvider);
  }

  /**
   * Static, so the module method can be called with values that are already resolved and without a
   * factory instance.
   */
  public static AddSepaActions providesAddSepaActions(AddSepaModule instance,
      AddStripePaymentMethodAction addStripePaymentMethodAction,
      UserProfileRepository userProfileRepository, BootstrapRepository bootstrapRepository,
      IokiService iokiService, StripeAdapter stripeAdapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the graph never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesAddSepaActions(addStripePaymentMethodAction, userProfileRepository, bootstrapRepository, iokiService, stripeAdapter));
  }
}
