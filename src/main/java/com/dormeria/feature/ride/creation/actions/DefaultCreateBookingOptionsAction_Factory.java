/*
 * Builds DefaultCreateBookingOptionsAction for Dagger from a PassengerRepository and a
 * UserProfileRepository. Both are taken from their providers only when get() runs, not when the
 * factory is made. create wraps two providers into a factory, and newInstance calls the
 * constructor with ready repositories, so the argument order here must match the constructor.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.feature.ride.creation.actions.util.PassengerRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultCreateBookingOptionsAction_Factory implements Factory<DefaultCreateBookingOptionsAction> {
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public DefaultCreateBookingOptionsAction_Factory(Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public DefaultCreateBookingOptionsAction get() {
    // The providers are queried in constructor order: the passenger repository first, then the
    // user profile repository.
    return newInstance(passengerRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static DefaultCreateBookingOptionsAction_Factory create(Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new DefaultCreateBookingOptionsAction_Factory(passengerRepositoryProvider, userProfileRepositoryProvider);
  }

  public static DefaultCreateBookingOptionsAction newInstance(PassengerRepository passengerRepository,
      UserProfileRepository userProfileRepository) {
    return new DefaultCreateBookingOptionsAction(passengerRepository, userProfileRepository);
  }
}
