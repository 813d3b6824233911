/*
 * Supplies LoadTicketAction to the Dagger graph through TicketingModule, taking a TickeosManager
 * from its provider at each get(). The static provide method is the route into the module and
 * throws NullPointerException if the module returns null. create() only stores the module and the
 * provider.
 */
package com.dormeria.lib.ticketing;

import com.dormeria.lib.ticketing.action.LoadTicketAction;
import com.dormeria.lib.ticketing.tickeos.TickeosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory implements Factory<LoadTicketAction> {
  private final TicketingModule module;

  private final Provider<TickeosManager> tickeosManagerProvider;

  public TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory(TicketingModule module, Provider<TickeosManager> tickeosManagerProvider) {
    this.module = module;
    this.tickeosManagerProvider = tickeosManagerProvider;
  }

  @Override
  public LoadTicketAction get() {
    // Builds a new action on each get(), around whatever manager the provider returns.
    return providesLoadTicketAction$lib_ticketing_release(module, tickeosManagerProvider.get());
  }

  public static TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory create(TicketingModule module, Provider<TickeosManager> tickeosManagerProvider) {
    return new TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory(module, tickeosManagerProvider);
  }

  public static LoadTicketAction providesLoadTicketAction$lib_ticketing_release(TicketingModule instance, TickeosManager tickeosManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoadTicketAction$lib_ticketing_release(tickeosManager));
  }
}
