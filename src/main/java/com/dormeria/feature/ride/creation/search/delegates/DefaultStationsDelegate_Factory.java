/*
 * Dagger factory for DefaultStationsDelegate, holding a provider of the default stations action.
 * get() takes an action from the provider on each call and passes it to newInstance, which calls
 * the constructor. create wraps a provider into a new factory, and newInstance serves callers that
 * already hold the action.
 */
package com.dormeria.feature.ride.creation.search.delegates;

import com.dormeria.feature.ride.creation.search.actions.DefaultGetStationsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultStationsDelegate_Factory implements Factory<DefaultStationsDelegate> {
  private final Provider<DefaultGetStationsAction> getStationsActionProvider;

  public DefaultStationsDelegate_Factory(Provider<DefaultGetStationsAction> getStationsActionProvider) {
    this.getStationsActionProvider = getStationsActionProvider;
  }

  @Override
  public DefaultStationsDelegate get() {
    return newInstance(getStationsActionProvider.get());
  }

  public static DefaultStationsDelegate_Factory create(Provider<DefaultGetStationsAction> getStationsActionProvider) {
    return new DefaultStationsDelegate_Factory(getStationsActionProvider);
  }

  public static DefaultStationsDelegate newInstance(DefaultGetStationsAction getStationsAction) {
    return new DefaultStationsDelegate(getStationsAction);
  }
}
