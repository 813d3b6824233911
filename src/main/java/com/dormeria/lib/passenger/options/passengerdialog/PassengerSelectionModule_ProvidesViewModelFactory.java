/*
 * Dagger factory for the passenger selection view model. get() pulls the current item set from its
 * provider and passes it to the module.
 */
package com.dormeria.lib.passenger.options.passengerdialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

/**
 * A new view model on each get(), from the items offered at that moment.
 */
public final class PassengerSelectionModule_ProvidesViewModelFactory implements Factory<PassengerSelectionViewModel> {
  private final PassengerSelectionModule module;

  /**
   * The provider is queried again on every get(). It is not held as a fixed set.
   */
  private final Provider<Set<Optional<Item>>> itemsProvider;

  public PassengerSelectionModule_ProvidesViewModelFactory(PassengerSelectionModule module, Provider<Set<Optional<Item>>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public PassengerSelectionViewModel get() {
    // Because the set is fetched per call, each view model is built from the items produced at
    // that moment, for example after the arguments changed.
    return providesViewModel(module, itemsProvider.get());
  }

  public static PassengerSelectionModule_ProvidesViewModelFactory create(PassengerSelectionModule module, Provider<Set<Optional<Item>>> itemsProvider) {
    return new PassengerSelectionModule_ProvidesViewModelFactory(module, itemsProvider);
  }

  public static PassengerSelectionViewModel providesViewModel(PassengerSelectionModule instance, Set<Optional<Item>> items) {
    // A null view model from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(items));
  }
}
