/*
 * Builds DefaultConfigureTimePickerAction for Dagger from a TimeProvider that is taken from its
 * provider when get() runs. create wraps a provider into the factory. newInstance takes a ready
 * TimeProvider and calls the constructor directly, so it works without any provider.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultConfigureTimePickerAction_Factory implements Factory<DefaultConfigureTimePickerAction> {
  /**
   * Read only inside get(), never in the constructor, so the TimeProvider is resolved lazily.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  public DefaultConfigureTimePickerAction_Factory(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public DefaultConfigureTimePickerAction get() {
    return newInstance(timeProviderProvider.get());
  }

  public static DefaultConfigureTimePickerAction_Factory create(Provider<TimeProvider> timeProviderProvider) {
    return new DefaultConfigureTimePickerAction_Factory(timeProviderProvider);
  }

  public static DefaultConfigureTimePickerAction newInstance(TimeProvider timeProvider) {
    return new DefaultConfigureTimePickerAction(timeProvider);
  }
}
