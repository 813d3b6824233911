/*
 * Supplies the AppConfiguration from an AppConfigurationModule for injection. Both get() and the
 * static provideAppConfig pass straight to the module's provideAppConfig, and nothing is cached
 * here.
 */
package com.dormeria.appconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigurationModule_ProvideAppConfigFactory implements Factory<AppConfiguration> {
  private final AppConfigurationModule module;

  public AppConfigurationModule_ProvideAppConfigFactory(AppConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppConfiguration get() {
    return provideAppConfig(module);
  }

  public static AppConfigurationModule_ProvideAppConfigFactory create(AppConfigurationModule module) {
    return new AppConfigurationModule_ProvideAppConfigFactory(module);
  }

  public static AppConfiguration provideAppConfig(AppConfigurationModule instance) {
    // If the module returns null, this throws a NullPointerException instead of letting the null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }
}
