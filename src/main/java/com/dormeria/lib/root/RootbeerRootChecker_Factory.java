/*
 * Dagger factory for RootbeerRootChecker: get() takes a Context from its provider and passes it to
 * newInstance, which calls the constructor. create() only wraps the provider.
 */
package com.dormeria.lib.root;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootbeerRootChecker_Factory implements Factory<RootbeerRootChecker> {
  private final Provider<Context> contextProvider;

  public RootbeerRootChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootbeerRootChecker get() {
    // The Context is fetched on each call, so each get() builds a new checker.
    return newInstance(contextProvider.get());
  }

  public static RootbeerRootChecker_Factory create(Provider<Context> contextProvider) {
    return new RootbeerRootChecker_Factory(contextProvider);
  }

  public static RootbeerRootChecker newInstance(Context context) {
    return new RootbeerRootChecker(context);
  }
}
