/*
 * Supplies the set of WhiteLabelFeature values from an AppConfigurationModule. get() forwards to
 * the static wlaFeatures, which asks the module anew on every call.
 */
package com.dormeria.appconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AppConfigurationModule_WlaFeaturesFactory implements Factory<Set<WhiteLabelFeature>> {
  private final AppConfigurationModule module;

  public AppConfigurationModule_WlaFeaturesFactory(AppConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Set<WhiteLabelFeature> get() {
    return wlaFeatures(module);
  }

  public static AppConfigurationModule_WlaFeaturesFactory create(AppConfigurationModule module) {
    return new AppConfigurationModule_WlaFeaturesFactory(module);
  }

  public static Set<WhiteLabelFeature> wlaFeatures(AppConfigurationModule instance) {
    // If the module returns a null set, this throws a NullPointerException, so injected sets are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.wlaFeatures());
  }
}
