/*
 * Dagger factory for RootCheckerViewModel: get() pulls a RootChecker from its provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.dormeria.lib.root.viewmodel;

import com.dormeria.lib.root.RootChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootCheckerViewModel_Factory implements Factory<RootCheckerViewModel> {
  private final Provider<RootChecker> rootCheckerProvider;

  public RootCheckerViewModel_Factory(Provider<RootChecker> rootCheckerProvider) {
    this.rootCheckerProvider = rootCheckerProvider;
  }

  @Override
  public RootCheckerViewModel get() {
    // Each get() builds a new view model. Its root check waits until actionShowRootWarning is
    // first subscribed.
    return newInstance(rootCheckerProvider.get());
  }

  public static RootCheckerViewModel_Factory create(Provider<RootChecker> rootCheckerProvider) {
    return new RootCheckerViewModel_Factory(rootCheckerProvider);
  }

  public static RootCheckerViewModel newInstance(RootChecker rootChecker) {
    return new RootCheckerViewModel(rootChecker);
  }
}
