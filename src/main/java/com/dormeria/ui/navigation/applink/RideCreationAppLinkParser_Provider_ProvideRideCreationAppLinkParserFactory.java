/*
 * Supplies the DeepLinkParser that RideCreationAppLinkParser.Provider builds from the Environment,
 * as a Dagger Factory. The constructor and create only store the module and the provider. get()
 * resolves the Environment and passes it, with the module, to the static
 * provideRideCreationAppLinkParser, which throws through checkNotNullFromProvides if the module
 * returns null.
 */
package com.dormeria.ui.navigation.applink;

import com.dormeria.lib.environment.Environment;
import com.dormeria.lib.navigator.deeplink.DeepLinkParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory implements Factory<DeepLinkParser> {
  private final RideCreationAppLinkParser.Provider module;

  private final Provider<Environment> environmentProvider;

  public RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory(
      RideCreationAppLinkParser.Provider module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public DeepLinkParser get() {
    // The Environment is looked up again on each get(), so its binding decides whether calls share
    // one instance.
    return provideRideCreationAppLinkParser(module, environmentProvider.get());
  }

  public static RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory create(
      RideCreationAppLinkParser.Provider module, Provider<Environment> environmentProvider) {
    return new RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory(module, environmentProvider);
  }

  public static DeepLinkParser provideRideCreationAppLinkParser(
      RideCreationAppLinkParser.Provider instance, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideRideCreationAppLinkParser(environment));
  }
}
