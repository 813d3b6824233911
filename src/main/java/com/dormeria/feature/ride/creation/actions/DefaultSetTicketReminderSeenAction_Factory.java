/*
 * Builds DefaultSetTicketReminderSeenAction from a PersistedValue<Boolean> that is taken from its
 * provider on each get(). That is the same type KnotModule's ticket reminder provide method
 * returns. create wraps a provider, and newInstance calls the constructor with a ready value.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action around the stored flag.
 */
public final class DefaultSetTicketReminderSeenAction_Factory implements Factory<DefaultSetTicketReminderSeenAction> {
  /**
   * Read only inside get(), so the stored flag's wrapper is not requested until an action is
   * built.
   */
  private final Provider<PersistedValue<Boolean>> ticketReminderSeenProvider;

  public DefaultSetTicketReminderSeenAction_Factory(Provider<PersistedValue<Boolean>> ticketReminderSeenProvider) {
    this.ticketReminderSeenProvider = ticketReminderSeenProvider;
  }

  @Override
  public DefaultSetTicketReminderSeenAction get() {
    return newInstance(ticketReminderSeenProvider.get());
  }

  public static DefaultSetTicketReminderSeenAction_Factory create(Provider<PersistedValue<Boolean>> ticketReminderSeenProvider) {
    return new DefaultSetTicketReminderSeenAction_Factory(ticketReminderSeenProvider);
  }

  public static DefaultSetTicketReminderSeenAction newInstance(PersistedValue<Boolean> ticketReminderSeen) {
    return new DefaultSetTicketReminderSeenAction(ticketReminderSeen);
  }
}
