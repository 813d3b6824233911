/*
 * Creates AppVersionOutdatedProviderImpl, which needs no dependencies, so one shared factory
 * instance serves every create().
 */
package com.dormeria.plugins.appversionoutdated;

import dagger.internal.Factory;

public final class AppVersionOutdatedProviderImpl_Factory implements Factory<AppVersionOutdatedProviderImpl> {
  @Override
  public AppVersionOutdatedProviderImpl get() {
    // Every get() builds a new provider, so sharing one instance has to come from scoping applied
    // outside this factory.
    return newInstance();
  }

  public static AppVersionOutdatedProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppVersionOutdatedProviderImpl newInstance() {
    return new AppVersionOutdatedProviderImpl();
  }

  /**
   * The holder creates INSTANCE lazily, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AppVersionOutdatedProviderImpl_Factory INSTANCE = new AppVersionOutdatedProviderImpl_Factory();
  }
}
