/*
 * Builds DefaultVerificationDelegate objects for Dagger from six providers. create() wraps the
 * providers into a factory, get() pulls one value from each provider and hands them to
 * newInstance(), and newInstance() calls the constructor. The providers sit in final fields set
 * once in the constructor, so a factory's sources never change after it exists.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction;
import com.dormeria.feature.ride.creation.actions.CreateBookingOptionsAction;
import com.dormeria.feature.ride.creation.actions.InquireRideAction;
import com.dormeria.feature.ride.creation.actions.ValidateBookingTimeAction;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultVerificationDelegate_Factory implements Factory<DefaultVerificationDelegate> {
  /**
   * Each provider is asked again on every get(); whether it returns a shared or a new object is up
   * to the binding behind it.
   */
  private final Provider<InquireRideAction> inquireRideActionProvider;

  private final Provider<AreaContainsPointAction> areaContainsPointActionProvider;

  private final Provider<ValidateBookingTimeAction> validateBookingTimeActionProvider;

  private final Provider<CreateBookingOptionsAction> createBookingOptionsActionProvider;

  /**
   * Dagger matches this only against a binding of exactly the parameterized type
   * EventQueue<TextRef>.
   */
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  /**
   * Passed through as given; which scheduler the delegate receives depends entirely on the binding
   * Dagger supplies.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  public DefaultVerificationDelegate_Factory(Provider<InquireRideAction> inquireRideActionProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider,
      Provider<ValidateBookingTimeAction> validateBookingTimeActionProvider,
      Provider<CreateBookingOptionsAction> createBookingOptionsActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.inquireRideActionProvider = inquireRideActionProvider;
    this.areaContainsPointActionProvider = areaContainsPointActionProvider;
    this.validateBookingTimeActionProvider = validateBookingTimeActionProvider;
    this.createBookingOptionsActionProvider = createBookingOptionsActionProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public DefaultVerificationDelegate get() {
    // Calls the providers in parameter order, one get() each, so all dependencies are resolved in
    // that order before the constructor runs.
    return newInstance(inquireRideActionProvider.get(), areaContainsPointActionProvider.get(), validateBookingTimeActionProvider.get(), createBookingOptionsActionProvider.get(), snackbarEventQueueProvider.get(), computationSchedulerProvider.get());
  }

  public static DefaultVerificationDelegate_Factory create(Provider<InquireRideAction> inquireRideActionProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider,
      Provider<ValidateBookingTimeAction> validateBookingTimeActionProvider,
      Provider<CreateBookingOptionsAction> createBookingOptionsActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new DefaultVerificationDelegate_Factory(inquireRideActionProvider, areaContainsPointActionProvider, validateBookingTimeActionProvider, createBookingOptionsActionProvider, snackbarEventQueueProvider, computationSchedulerProvider);
  }

  public static DefaultVerificationDelegate newInstance(InquireRideAction inquireRideAction,
      AreaContainsPointAction areaContainsPointAction,
      ValidateBookingTimeAction validateBookingTimeAction,
      CreateBookingOptionsAction createBookingOptionsAction,
      EventQueue<TextRef> snackbarEventQueue,
      Scheduler computationScheduler) {
    // Takes ready objects instead of providers and passes them to the constructor unchanged, so it
    // works without a provider graph.
    return new DefaultVerificationDelegate(inquireRideAction, areaContainsPointAction, validateBookingTimeAction, createBookingOptionsAction, snackbarEventQueue, computationScheduler);
  }
}
