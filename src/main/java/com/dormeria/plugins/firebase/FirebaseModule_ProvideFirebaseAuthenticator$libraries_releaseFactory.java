/*
 * Supplies an Authenticator for injection. On every call, get() pulls an IokiService from its
 * provider and hands it to the FirebaseModule's provide method through the static helper, which
 * rejects a null result.
 */
package com.dormeria.plugins.firebase;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory implements Factory<Authenticator> {
  private final FirebaseModule module;

  private final Provider<IokiService> iokiServiceProvider;

  public FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory(FirebaseModule module,
      Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public Authenticator get() {
    // The provider is queried on each get(), so whether the same IokiService comes back depends on
    // that provider, not on this class.
    return provideFirebaseAuthenticator$libraries_release(module, iokiServiceProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory create(FirebaseModule module,
      Provider<IokiService> iokiServiceProvider) {
    return new FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory(module, iokiServiceProvider);
  }

  public static Authenticator provideFirebaseAuthenticator$libraries_release(FirebaseModule instance,
      IokiService iokiService) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuthenticator$libraries_release(iokiService));
  }
}
