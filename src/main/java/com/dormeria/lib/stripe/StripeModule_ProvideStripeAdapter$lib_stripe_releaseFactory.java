/*
 * Supplies a StripeAdapter to the Dagger graph by taking a StripeProvider from its provider and
 * passing it to StripeModule's provide method. get() goes through the static provide method, which
 * also serves direct callers and rejects a null result. create() only stores the module and the
 * provider.
 */
package com.dormeria.lib.stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory implements Factory<StripeAdapter> {
  private final StripeModule module;

  private final Provider<StripeProvider> stripeProviderProvider;

  public StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory(StripeModule module, Provider<StripeProvider> stripeProviderProvider) {
    this.module = module;
    this.stripeProviderProvider = stripeProviderProvider;
  }

  @Override
  public StripeAdapter get() {
    // The provider is resolved on each call, so each get() yields a new adapter.
    return provideStripeAdapter$lib_stripe_release(module, stripeProviderProvider.get());
  }

  public static StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory create(StripeModule module, Provider<StripeProvider> stripeProviderProvider) {
    return new StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory(module, stripeProviderProvider);
  }

  public static StripeAdapter provideStripeAdapter$lib_stripe_release(StripeModule instance, StripeProvider stripeProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStripeAdapter$lib_stripe_release(stripeProvider));
  }
}
