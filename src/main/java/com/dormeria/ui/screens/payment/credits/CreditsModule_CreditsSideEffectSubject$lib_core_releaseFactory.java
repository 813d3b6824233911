/*
 * Supplies the Subject<SideEffect> for the credits screen by calling a CreditsModule method on
 * every get(). The factory holds only the module and keeps no subject of its own.
 */
package com.dormeria.ui.screens.payment.credits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory implements Factory<Subject<SideEffect>> {
  private final CreditsModule module;

  public CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory(CreditsModule module) {
    this.module = module;
  }

  @Override
  public Subject<SideEffect> get() {
    return creditsSideEffectSubject$lib_core_release(module);
  }

  public static CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory create(
      CreditsModule module) {
    return new CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory(module);
  }

  public static Subject<SideEffect> creditsSideEffectSubject$lib_core_release(CreditsModule instance) {
    // A null subject from the module causes a NullPointerException here rather than when a
    // subscriber first uses it.
    return Preconditions.checkNotNullFromProvides(instance.creditsSideEffectSubject$lib_core_release());
  }
}
