/*
 * Dagger Factory for the TosNotAcceptedSubject itself, the object that the signaler and provider
 * factories both draw on. It needs only the module instance. get() calls the module method, which
 * constructs a fresh subject on every call. A single shared subject therefore depends on whoever
 * holds this factory reusing its result.
 */
package com.dormeria.plugins.tosnotaccepted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory implements Factory<TosNotAcceptedSubject> {
  private final TosNotAcceptedModule module;

  public TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory(TosNotAcceptedModule module) {
    this.module = module;
  }

  @Override
  public TosNotAcceptedSubject get() {
    return provideTosNotAcceptedSubject$libraries_release(module);
  }

  public static TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory create(TosNotAcceptedModule module) {
    return new TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory(module);
  }

  public static TosNotAcceptedSubject provideTosNotAcceptedSubject$libraries_release(TosNotAcceptedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTosNotAcceptedSubject$libraries_release());
  }
}
