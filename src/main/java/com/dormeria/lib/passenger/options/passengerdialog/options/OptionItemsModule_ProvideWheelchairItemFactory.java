/*
 * Dagger factory for the module's wheelchair option. Each get() asks argsProvider for the dialog
 * arguments and passes them to OptionItemsModule.
 */
package com.dormeria.lib.passenger.options.passengerdialog.options;

import com.dormeria.lib.passenger.options.passengerdialog.Item;
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

/**
 * The option when the product offers it, else an empty Optional.
 */
public final class OptionItemsModule_ProvideWheelchairItemFactory implements Factory<Optional<Item>> {
  private final OptionItemsModule module;

  /**
   * The arguments are resolved on every get(). Two calls can therefore yield different options if
   * the arguments differ.
   */
  private final Provider<PassengerDialogArguments> argsProvider;

  public OptionItemsModule_ProvideWheelchairItemFactory(OptionItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Optional<Item> get() {
    // Delegates to the static provideWheelchairItem, which holds the null check.
    return provideWheelchairItem(module, argsProvider.get());
  }

  public static OptionItemsModule_ProvideWheelchairItemFactory create(OptionItemsModule module, Provider<PassengerDialogArguments> argsProvider) {
    return new OptionItemsModule_ProvideWheelchairItemFactory(module, argsProvider);
  }

  public static Optional<Item> provideWheelchairItem(OptionItemsModule instance, PassengerDialogArguments args) {
    // Throws when the module returns null instead of an Optional. An empty Optional is valid and
    // means the option is left out of the item set.
    return Preconditions.checkNotNullFromProvides(instance.provideWheelchairItem(args));
  }
}
