/*
 * Dagger factory for the child passenger item. It passes freshly obtained dialog arguments to
 * PassengerItemsModule on every get().
 */
package com.dormeria.lib.passenger.options.passengerdialog.passengers;

import com.dormeria.lib.passenger.options.passengerdialog.Item;
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

/**
 * The child page when the product takes that type, else an empty Optional.
 */
public final class PassengerItemsModule_ProvideChildItemFactory implements Factory<Optional<Item>> {
  private final PassengerItemsModule module;

  /**
   * The arguments are not cached, so a later get() sees any new argument instance from the graph.
   */
  private final Provider<PassengerDialogArguments> argsProvider;

  public PassengerItemsModule_ProvideChildItemFactory(PassengerItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<Item> get() {
    // Routes through the static provideChildItem so the null check lives in one place.
    return provideChildItem(module, argsProvider.get());
  }

  public static PassengerItemsModule_ProvideChildItemFactory create(PassengerItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    return new PassengerItemsModule_ProvideChildItemFactory(module, argsProvider);
  }

  public static Optional<Item> provideChildItem(PassengerItemsModule instance, PassengerDialogArguments args) {
    // Throws if the module yields a null Optional. An empty one passes through and is filtered out
    // when the view model's item list is built.
    return Preconditions.checkNotNullFromProvides(instance.provideChildItem(args));
  }
}
