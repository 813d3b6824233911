/*
 * Dagger Factory for the TosNotAcceptedProvider binding. get() takes a subject from
 * subjectProvider and hands it to the module's provideTosNotAcceptedProvider, which returns that
 * same subject typed as the provider. The static create method only wraps its arguments. The
 * static provide method lets callers that already hold a subject skip the Provider.
 */
package com.dormeria.plugins.tosnotaccepted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory implements Factory<TosNotAcceptedProvider> {
  private final TosNotAcceptedModule module;

  private final Provider<TosNotAcceptedSubject> subjectProvider;

  public TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory(TosNotAcceptedModule module, Provider<TosNotAcceptedSubject> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public TosNotAcceptedProvider get() {
    return provideTosNotAcceptedProvider$libraries_release(module, subjectProvider.get());
  }

  public static TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory create(TosNotAcceptedModule module, Provider<TosNotAcceptedSubject> subjectProvider) {
    return new TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory(module, subjectProvider);
  }

  public static TosNotAcceptedProvider provideTosNotAcceptedProvider$libraries_release(TosNotAcceptedModule instance, TosNotAcceptedSubject subject) {
    // checkNotNullFromProvides throws rather than letting a null from the module method become the
    // provided value.
    return Preconditions.checkNotNullFromProvides(instance.provideTosNotAcceptedProvider$libraries_release(subject));
  }
}
