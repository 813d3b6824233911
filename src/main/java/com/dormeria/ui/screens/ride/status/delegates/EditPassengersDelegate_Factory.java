/*
 * Dagger factory for the edit-passengers delegate, which takes no dependencies. get builds a new
 * delegate on each call, and create returns one factory held in a lazily loaded class.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class EditPassengersDelegate_Factory implements Factory<EditPassengersDelegate> {
  @Override
  public EditPassengersDelegate get() {
    return newInstance();
  }

  public static EditPassengersDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPassengersDelegate newInstance() {
    return new EditPassengersDelegate();
  }

  private static final class InstanceHolder {
    private static final EditPassengersDelegate_Factory INSTANCE = new EditPassengersDelegate_Factory();
  }
}
