/*
 * Dagger factory for the booking time validation action. Its only dependency is the TimeProvider,
 * which get() takes from the provider and passes to newInstance to call the action's constructor.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultValidateBookingTimeAction_Factory implements Factory<DefaultValidateBookingTimeAction> {
  private final Provider<TimeProvider> timeProviderProvider;

  public DefaultValidateBookingTimeAction_Factory(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public DefaultValidateBookingTimeAction get() {
    // The time source is resolved on each call; this factory keeps no TimeProvider of its own.
    return newInstance(timeProviderProvider.get());
  }

  public static DefaultValidateBookingTimeAction_Factory create(Provider<TimeProvider> timeProviderProvider) {
    return new DefaultValidateBookingTimeAction_Factory(timeProviderProvider);
  }

  public static DefaultValidateBookingTimeAction newInstance(TimeProvider timeProvider) {
    return new DefaultValidateBookingTimeAction(timeProvider);
  }
}
