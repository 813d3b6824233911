/*
 * Dagger factory for the dialog arguments held by a PassengerSelectionModule. Both get() and the
 * static provideArguments call the module's provider method.
 */
package com.dormeria.lib.passenger.options.passengerdialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The arguments the dialog was opened with.
 */
public final class PassengerSelectionModule_ProvideArgumentsFactory implements Factory<PassengerDialogArguments> {
  private final PassengerSelectionModule module;

  public PassengerSelectionModule_ProvideArgumentsFactory(PassengerSelectionModule module) {
    this.module = module;
  }

  @Override
  public PassengerDialogArguments get() {
    return provideArguments(module);
  }

  public static PassengerSelectionModule_ProvideArgumentsFactory create(PassengerSelectionModule module) {
    return new PassengerSelectionModule_ProvideArgumentsFactory(module);
  }

  public static PassengerDialogArguments provideArguments(PassengerSelectionModule instance) {
    // checkNotNullFromProvides throws if the provider returns null, so no consumer ever receives a
    // null here.
    return Preconditions.checkNotNullFromProvides(instance.provideArguments());
  }
}
