/*
 * Supplies DefaultCancellationDelegate instances for Dagger. The delegate needs no dependencies,
 * so one shared factory serves every caller.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import dagger.internal.Factory;

public final class DefaultCancellationDelegate_Factory implements Factory<DefaultCancellationDelegate> {
  @Override
  public DefaultCancellationDelegate get() {
    return newInstance();
  }

  public static DefaultCancellationDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCancellationDelegate newInstance() {
    return new DefaultCancellationDelegate();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DefaultCancellationDelegate_Factory INSTANCE = new DefaultCancellationDelegate_Factory();
  }
}
