/*
 * Builds a TicketingViewModel each time get() is called. It takes a LoadTicketAction from its
 * provider, passes it to the module's provides method and rejects a null result.
 */
package com.dormeria.lib.ticketing;

import com.dormeria.lib.ticketing.action.LoadTicketAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketingViewModelModule_ProvidesTicketingViewModel$lib_ticketing_releaseFactory implements Factory<TicketingViewModel> {
  private final TicketingViewModelModule module;

  private final Provider<LoadTicketAction> loadTicketActionProvider;

  public TicketingViewModelModule_ProvidesTicketingViewModel$lib_ticketing_releaseFactory(TicketingViewModelModule module, Provider<LoadTicketAction> loadTicketActionProvider) {
    this.module = module;
    this.loadTicketActionProvider = loadTicketActionProvider;
  }

  @Override
  public TicketingViewModel get() {
    // The provider is asked again on every call, so each call uses whatever action instance the
    // provider returns at that moment.
    return providesTicketingViewModel$lib_ticketing_release(module, loadTicketActionProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static TicketingViewModelModule_ProvidesTicketingViewModel$lib_ticketing_releaseFactory create(TicketingViewModelModule module, Provider<LoadTicketAction> loadTicketActionProvider) {
    return new TicketingViewModelModule_ProvidesTicketingViewModel$lib_ticketing_releaseFactory(module, loadTicketActionProvider);
  }

  public static TicketingViewModel providesTicketingViewModel$lib_ticketing_release(TicketingViewModelModule instance, LoadTicketAction loadTicketAction) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketingViewModel$lib_ticketing_release(loadTicketAction));
  }
}
