/*
 * Dagger factory for DefaultGetLocationPermissionAction. get() reads the permission StateFlow from
 * its provider, and newInstance calls the constructor directly, with no module involved.
 */
package com.dormeria.lib.location.actions;

import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetLocationPermissionAction_Factory implements Factory<DefaultGetLocationPermissionAction> {
  private final Provider<StateFlow<Boolean>> flowProvider;

  public DefaultGetLocationPermissionAction_Factory(Provider<StateFlow<Boolean>> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public DefaultGetLocationPermissionAction get() {
    return newInstance(flowProvider.get());
  }

  public static DefaultGetLocationPermissionAction_Factory create(Provider<StateFlow<Boolean>> flowProvider) {
    return new DefaultGetLocationPermissionAction_Factory(flowProvider);
  }

  /**
   * Builds a new action on every call; the action only returns this flow.
   */
  public static DefaultGetLocationPermissionAction newInstance(StateFlow<Boolean> flow) {
    return new DefaultGetLocationPermissionAction(flow);
  }
}
