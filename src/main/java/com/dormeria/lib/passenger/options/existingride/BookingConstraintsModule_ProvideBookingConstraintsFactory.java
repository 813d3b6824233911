/*
 * Exposes BookingConstraintsModule's provider as a Factory. get and the static
 * provideBookingConstraints both call the module, and checkNotNullFromProvides makes a null result
 * fail instead of reaching the graph.
 */
package com.dormeria.lib.passenger.options.existingride;

import com.dormeria.domain.ride.models.creation.BookingConstraints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingConstraintsModule_ProvideBookingConstraintsFactory implements Factory<BookingConstraints> {
  private final BookingConstraintsModule module;

  public BookingConstraintsModule_ProvideBookingConstraintsFactory(BookingConstraintsModule module) {
    this.module = module;
  }

  @Override
  public BookingConstraints get() {
    return provideBookingConstraints(module);
  }

  /**
   * Each call returns a new factory over the same module instance.
   */
  public static BookingConstraintsModule_ProvideBookingConstraintsFactory create(BookingConstraintsModule module) {
    return new BookingConstraintsModule_ProvideBookingConstraintsFactory(module);
  }

  public static BookingConstraints provideBookingConstraints(BookingConstraintsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookingConstraints());
  }
}
