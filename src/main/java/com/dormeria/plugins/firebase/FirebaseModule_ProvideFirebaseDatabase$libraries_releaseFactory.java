/*
 * Supplies a FirebaseDatabase for injection by delegating each get() to the module's no-argument
 * provide method. The static helper lets callers skip the factory object while keeping the same
 * null check.
 */
package com.dormeria.plugins.firebase;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory implements Factory<FirebaseDatabase> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabase$libraries_release(module);
  }

  public static FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory create(
      FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory(module);
  }

  public static FirebaseDatabase provideFirebaseDatabase$libraries_release(FirebaseModule instance) {
    // Fails with NullPointerException if the module returns null, so this path never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabase$libraries_release());
  }
}
