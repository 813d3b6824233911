/*
 * Dagger factory for DefaultLocationPermissionDelegate, holding providers of the action that
 * streams the permission, the action that requests it, and the snackbar text queue. get() asks the
 * three providers in that order and passes the results to newInstance, which calls the
 * constructor. create wraps three providers into a new factory, and newInstance serves callers
 * that already hold all three.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.location.actions.GetLocationPermissionAction;
import com.dormeria.lib.location.actions.RequestLocationPermissionAction;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultLocationPermissionDelegate_Factory implements Factory<DefaultLocationPermissionDelegate> {
  private final Provider<GetLocationPermissionAction> getLocationPermissionActionProvider;

  private final Provider<RequestLocationPermissionAction> requestLocationPermissionActionProvider;

  /**
   * The type is a plain EventQueue<TextRef> with no qualifier, the same type the search select
   * delegate takes for its error events, so this queue is whatever is bound for that type.
   */
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  public DefaultLocationPermissionDelegate_Factory(Provider<GetLocationPermissionAction> getLocationPermissionActionProvider,
      Provider<RequestLocationPermissionAction> requestLocationPermissionActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    this.getLocationPermissionActionProvider = getLocationPermissionActionProvider;
    this.requestLocationPermissionActionProvider = requestLocationPermissionActionProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
  }

  @Override
  public DefaultLocationPermissionDelegate get() {
    // The delegate class is ride-scoped, so any sharing of one instance comes from how the
    // component wraps this factory.
    return newInstance(getLocationPermissionActionProvider.get(), requestLocationPermissionActionProvider.get(), snackbarEventQueueProvider.get());
  }

  public static DefaultLocationPermissionDelegate_Factory create(Provider<GetLocationPermissionAction> getLocationPermissionActionProvider,
      Provider<RequestLocationPermissionAction> requestLocationPermissionActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    return new DefaultLocationPermissionDelegate_Factory(getLocationPermissionActionProvider, requestLocationPermissionActionProvider, snackbarEventQueueProvider);
  }

  public static DefaultLocationPermissionDelegate newInstance(GetLocationPermissionAction getLocationPermissionAction,
      RequestLocationPermissionAction requestLocationPermissionAction,
      EventQueue<TextRef> snackbarEventQueue) {
    return new DefaultLocationPermissionDelegate(getLocationPermissionAction, requestLocationPermissionAction, snackbarEventQueue);
  }
}
