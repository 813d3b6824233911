/*
 * Supplies a StripeProvider to the Dagger graph from StripeModule, feeding it a Context, the
 * BootstrapRepository and the publishable key. get() resolves all three providers on each call and
 * passes them through the static provide method, which throws NullPointerException if the module
 * returns null. create() only stores the module and the providers.
 */
package com.dormeria.lib.stripe;

import android.content.Context;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory implements Factory<StripeProvider> {
  private final StripeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  // A plain String provider. In the module the parameter carries @StripePublishableKey, so the
  // component fills it from that qualified binding.
  private final Provider<String> publishableKeyProvider;

  public StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory(StripeModule module, Provider<Context> contextProvider, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<String> publishableKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.publishableKeyProvider = publishableKeyProvider;
  }

  @Override
  public StripeProvider get() {
    // The argument order must match the module method: context, then repository, then key.
    return provideStripeProvider$lib_stripe_release(module, contextProvider.get(), bootstrapRepositoryProvider.get(), publishableKeyProvider.get());
  }

  public static StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory create(StripeModule module, Provider<Context> contextProvider, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<String> publishableKeyProvider) {
    return new StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory(module, contextProvider, bootstrapRepositoryProvider, publishableKeyProvider);
  }

  public static StripeProvider provideStripeProvider$lib_stripe_release(StripeModule instance, Context context, BootstrapRepository bootstrapRepository, String publishableKey) {
    return Preconditions.checkNotNullFromProvides(instance.provideStripeProvider$lib_stripe_release(context, bootstrapRepository, publishableKey));
  }
}
