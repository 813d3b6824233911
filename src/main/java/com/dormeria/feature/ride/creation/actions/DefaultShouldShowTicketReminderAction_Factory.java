/*
 * Dagger factory that hands the ticket reminder action its persisted flag. get() asks the provider
 * for the PersistedValue<Boolean> and passes it to newInstance, which calls the action's
 * constructor.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action around the stored flag.
 */
public final class DefaultShouldShowTicketReminderAction_Factory implements Factory<DefaultShouldShowTicketReminderAction> {
  private final Provider<PersistedValue<Boolean>> ticketReminderSeenProvider;

  public DefaultShouldShowTicketReminderAction_Factory(Provider<PersistedValue<Boolean>> ticketReminderSeenProvider) {
    this.ticketReminderSeenProvider = ticketReminderSeenProvider;
  }

  @Override
  public DefaultShouldShowTicketReminderAction get() {
    // The provider is asked again on each call, so whether actions share one stored flag object is
    // up to that provider.
    return newInstance(ticketReminderSeenProvider.get());
  }

  public static DefaultShouldShowTicketReminderAction_Factory create(Provider<PersistedValue<Boolean>> ticketReminderSeenProvider) {
    return new DefaultShouldShowTicketReminderAction_Factory(ticketReminderSeenProvider);
  }

  public static DefaultShouldShowTicketReminderAction newInstance(PersistedValue<Boolean> ticketReminderSeen) {
    return new DefaultShouldShowTicketReminderAction(ticketReminderSeen);
  }
}
