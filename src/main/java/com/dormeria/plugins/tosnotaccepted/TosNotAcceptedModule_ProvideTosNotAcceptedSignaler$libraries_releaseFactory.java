/*
 * Dagger Factory for the TosNotAcceptedSignaler binding. Each get() pulls a subject from
 * subjectProvider and passes it to the module, which returns the same object typed as a signaler.
 * When it is given the same subject as the provider factory, signals sent here reach the
 * provider's subscribers.
 */
package com.dormeria.plugins.tosnotaccepted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory implements Factory<TosNotAcceptedSignaler> {
  private final TosNotAcceptedModule module;

  private final Provider<TosNotAcceptedSubject> subjectProvider;

  public TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory(TosNotAcceptedModule module, Provider<TosNotAcceptedSubject> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public TosNotAcceptedSignaler get() {
    // The subject is fetched anew on every get(); whether that yields one shared instance is
    // decided by subjectProvider, not here.
    return provideTosNotAcceptedSignaler$libraries_release(module, subjectProvider.get());
  }

  public static TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory create(TosNotAcceptedModule module, Provider<TosNotAcceptedSubject> subjectProvider) {
    return new TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory(module, subjectProvider);
  }

  public static TosNotAcceptedSignaler provideTosNotAcceptedSignaler$libraries_release(TosNotAcceptedModule instance, TosNotAcceptedSubject subject) {
    return Preconditions.checkNotNullFromProvides(instance.provideTosNotAcceptedSignaler$libraries_release(subject));
  }
}
