/*
 * Dagger factory for the adult passenger item. Each get() takes the current dialog arguments from
 * argsProvider and passes them to PassengerItemsModule.
 */
package com.dormeria.lib.passenger.options.passengerdialog.passengers;

import com.dormeria.lib.passenger.options.passengerdialog.Item;
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

/**
 * The adult page when the product takes that type, else an empty Optional.
 */
public final class PassengerItemsModule_ProvideAdultItemFactory implements Factory<Optional<Item>> {
  private final PassengerItemsModule module;

  /**
   * Queried on each get(), so selection and support follow the arguments at that moment.
   */
  private final Provider<PassengerDialogArguments> argsProvider;

  public PassengerItemsModule_ProvideAdultItemFactory(PassengerItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<Item> get() {
    // Delegates to the static provideAdultItem, which the generated component can also call
    // directly.
    return provideAdultItem(module, argsProvider.get());
  }

  public static PassengerItemsModule_ProvideAdultItemFactory create(PassengerItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    return new PassengerItemsModule_ProvideAdultItemFactory(module, argsProvider);
  }

  public static Optional<Item> provideAdultItem(PassengerItemsModule instance, PassengerDialogArguments args) {
    // The module has to return an Optional, never null. A null here throws, while an empty
    // Optional means adults are not offered.
    return Preconditions.checkNotNullFromProvides(instance.provideAdultItem(args));
  }
}
