/*
 * Supplies an Optional<Item> for Dagger by passing the PassengerDialogArguments and the set of
 * WhiteLabelFeature values from two providers to OptionItemsModule.provideBahncardItem. get()
 * reads both providers on every call and forwards to the static provideBahncardItem, which rejects
 * a null result.
 */
package com.dormeria.lib.passenger.options.passengerdialog.options;

import com.dormeria.appconfig.WhiteLabelFeature;
import com.dormeria.lib.passenger.options.passengerdialog.Item;
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

public final class OptionItemsModule_ProvideBahncardItemFactory implements Factory<Optional<Item>> {
  private final OptionItemsModule module;

  private final Provider<PassengerDialogArguments> argsProvider;

  private final Provider<Set<WhiteLabelFeature>> featuresProvider;

  public OptionItemsModule_ProvideBahncardItemFactory(OptionItemsModule module,
      Provider<PassengerDialogArguments> argsProvider,
      Provider<Set<WhiteLabelFeature>> featuresProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Optional<Item> get() {
    // Nothing is cached here, so each get() fetches fresh arguments and features and calls the
    // module again.
    return provideBahncardItem(module, argsProvider.get(), featuresProvider.get());
  }

  public static OptionItemsModule_ProvideBahncardItemFactory create(OptionItemsModule module,
      Provider<PassengerDialogArguments> argsProvider,
      Provider<Set<WhiteLabelFeature>> featuresProvider) {
    return new OptionItemsModule_ProvideBahncardItemFactory(module, argsProvider, featuresProvider);
  }

  public static Optional<Item> provideBahncardItem(OptionItemsModule instance,
      PassengerDialogArguments args, Set<WhiteLabelFeature> features) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
    // returns null, so callers receive an Optional and never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBahncardItem(args, features));
  }
}
