/*
 * Dagger factory that returns the Stripe publishable key StripeConfigModule received in its
 * constructor. The key is fixed per module instance, so every get() returns that same string.
 */
package com.dormeria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory implements Factory<String> {
  private final StripeConfigModule module;

  public StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory(StripeConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideStripePublishableKey$libraries_release(module);
  }

  public static StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory create(StripeConfigModule module) {
    return new StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory(module);
  }

  /**
   * The not-null check throws NullPointerException only if the module returns null; otherwise the
   * string is passed on unexamined.
   */
  public static String provideStripePublishableKey$libraries_release(StripeConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStripePublishableKey$libraries_release());
  }
}
