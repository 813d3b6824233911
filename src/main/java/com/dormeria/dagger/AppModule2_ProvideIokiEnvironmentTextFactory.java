/*
 * Dagger factory for an optional environment text from AppModule2. The text is wrapped in a
 * koptional Optional, so an absent text is still a value rather than null.
 */
package com.dormeria.dagger;

import se.gustavkarlsson.koptional.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideIokiEnvironmentTextFactory implements Factory<Optional<String>> {
  private final AppModule2 module;

  public AppModule2_ProvideIokiEnvironmentTextFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Optional<String> get() {
    return provideIokiEnvironmentText(module);
  }

  public static AppModule2_ProvideIokiEnvironmentTextFactory create(AppModule2 module) {
    return new AppModule2_ProvideIokiEnvironmentTextFactory(module);
  }

  /**
   * Only the Optional itself is checked for null. An empty Optional passes, while a null Optional
   * throws NullPointerException.
   */
  public static Optional<String> provideIokiEnvironmentText(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIokiEnvironmentText());
  }
}
