/*
 * Supplies the DeepLinkParser that RideCreationDeepLinkParser.Provider builds from Android
 * Resources, as a Dagger Factory. The constructor and create only store the module and the
 * provider, so nothing is built before get(). Each get() fetches Resources and calls the static
 * provide, which passes them to the module and throws if it returns null.
 */
package com.dormeria.ui.navigation.deeplink;

import android.content.res.Resources;

import com.dormeria.lib.navigator.deeplink.DeepLinkParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideCreationDeepLinkParser_Provider_ProvideFactory implements Factory<DeepLinkParser> {
  private final RideCreationDeepLinkParser.Provider module;

  private final Provider<Resources> resourcesProvider;

  public RideCreationDeepLinkParser_Provider_ProvideFactory(RideCreationDeepLinkParser.Provider module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeepLinkParser get() {
    return provide(module, resourcesProvider.get());
  }

  public static RideCreationDeepLinkParser_Provider_ProvideFactory create(
      RideCreationDeepLinkParser.Provider module, Provider<Resources> resourcesProvider) {
    return new RideCreationDeepLinkParser_Provider_ProvideFactory(module, resourcesProvider);
  }

  public static DeepLinkParser provide(RideCreationDeepLinkParser.Provider instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provide(resources));
  }
}
