/*
 * Dagger factory that returns the SavedStateHandle held by a SavedStateHandleModule. get() and the
 * static method share the provider call and its null check.
 */
package com.dormeria.lib.paypal;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedStateHandleModule_ProvideSavedStateHandleFactory implements Factory<SavedStateHandle> {
  private final SavedStateHandleModule module;

  public SavedStateHandleModule_ProvideSavedStateHandleFactory(SavedStateHandleModule module) {
    this.module = module;
  }

  @Override
  public SavedStateHandle get() {
    return provideSavedStateHandle(module);
  }

  public static SavedStateHandleModule_ProvideSavedStateHandleFactory create(
      SavedStateHandleModule module) {
    return new SavedStateHandleModule_ProvideSavedStateHandleFactory(module);
  }

  public static SavedStateHandle provideSavedStateHandle(SavedStateHandleModule instance) {
    // Throws if the module's handle is null, so the view model is never injected with a null
    // handle.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedStateHandle());
  }
}
