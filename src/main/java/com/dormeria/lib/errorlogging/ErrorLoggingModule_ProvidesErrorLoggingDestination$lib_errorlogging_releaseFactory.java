/*
 * Dagger factory for the Logger.Destination binding. It stores the module and one Provider for
 * each argument of the module method. Each get() pulls a Context, a SentryMetaData and a
 * UserAuthRepository from those providers and calls the module. The result is checked for null
 * before it is returned.
 */
package com.dormeria.lib.errorlogging;

import android.content.Context;

import com.dormeria.lib.logger.Logger;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory implements Factory<Logger.Destination> {
  private final ErrorLoggingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SentryMetaData> sentryMetaDataProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  // The constructor only stores the providers; nothing is resolved until get() runs.
  public ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory(ErrorLoggingModule module, Provider<Context> contextProvider, Provider<SentryMetaData> sentryMetaDataProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sentryMetaDataProvider = sentryMetaDataProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public Logger.Destination get() {
    // Dependencies are fetched at call time, one get() on each provider per call, so the values
    // follow whatever those providers return then.
    return providesErrorLoggingDestination$lib_errorlogging_release(module, contextProvider.get(), sentryMetaDataProvider.get(), userAuthRepositoryProvider.get());
  }

  // Takes the same arguments as the constructor and only wraps new.
  public static ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory create(ErrorLoggingModule module, Provider<Context> contextProvider, Provider<SentryMetaData> sentryMetaDataProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory(module, contextProvider, sentryMetaDataProvider, userAuthRepositoryProvider);
  }

  // Callers that already hold the three values can call this directly, skipping the providers.
  public static Logger.Destination providesErrorLoggingDestination$lib_errorlogging_release(ErrorLoggingModule instance, Context context, SentryMetaData sentryMetaData, UserAuthRepository userAuthRepository) {
    // Preconditions.checkNotNullFromProvides throws if the module returns null, so this binding
    // cannot hand out a null destination.
    return Preconditions.checkNotNullFromProvides(instance.providesErrorLoggingDestination$lib_errorlogging_release(context, sentryMetaData, userAuthRepository));
  }
}
