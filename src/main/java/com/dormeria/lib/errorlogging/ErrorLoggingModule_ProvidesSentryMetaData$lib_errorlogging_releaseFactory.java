/*
 * Builds SentryMetaData through ErrorLoggingModule for Dagger. get() reads the app id, the version
 * name and the environment from their providers on every call. It passes them, with the module, to
 * the static helper, which calls the module's method. Nothing is kept here, so each get() asks the
 * module again.
 */
package com.dormeria.lib.errorlogging;

import com.dormeria.lib.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory implements Factory<SentryMetaData> {
  private final ErrorLoggingModule module;

  private final Provider<String> appIdProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Environment> environmentProvider;

  public ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory(ErrorLoggingModule module, Provider<String> appIdProvider, Provider<String> appVersionNameProvider, Provider<Environment> environmentProvider) {
    this.module = module;
    this.appIdProvider = appIdProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SentryMetaData get() {
    // The providers are read in the order app id, version name, environment, which matches the
    // parameters of the module's method.
    return providesSentryMetaData$lib_errorlogging_release(module, appIdProvider.get(), appVersionNameProvider.get(), environmentProvider.get());
  }

  public static ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory create(ErrorLoggingModule module, Provider<String> appIdProvider, Provider<String> appVersionNameProvider, Provider<Environment> environmentProvider) {
    return new ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory(module, appIdProvider, appVersionNameProvider, environmentProvider);
  }

  public static SentryMetaData providesSentryMetaData$lib_errorlogging_release(ErrorLoggingModule instance, String appId, String appVersionName, Environment environment) {
    // checkNotNullFromProvides throws NullPointerException when the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSentryMetaData$lib_errorlogging_release(appId, appVersionName, environment));
  }
}
