/*
 * Lets Dagger obtain the login view model from PhoneNumberModule. The factory stores the module
 * and the providers of the environment label and the actions, and get() resolves both and goes
 * through the static helper.
 */
package com.dormeria.feature.user.login.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.gustavkarlsson.koptional.Optional;

/**
 * Exposes PhoneNumberModule.providePhoneNumberViewModel as a Factory. Every get() builds a new view
 * model.
 */
public final class PhoneNumberModule_ProvidePhoneNumberViewModelFactory implements Factory<PhoneNumberViewModel> {
  private final PhoneNumberModule module;

  private final Provider<Optional<String>> environmentTextProvider;

  private final Provider<PhoneNumberActions> phoneNumberActionsProvider;

  public PhoneNumberModule_ProvidePhoneNumberViewModelFactory(PhoneNumberModule module,
      Provider<Optional<String>> environmentTextProvider,
      Provider<PhoneNumberActions> phoneNumberActionsProvider) {
    this.module = module;
    this.environmentTextProvider = environmentTextProvider;
    this.phoneNumberActionsProvider = phoneNumberActionsProvider;
  }

  @Override
  public PhoneNumberViewModel get() {
    // The environment label is resolved before the actions, matching the module method's parameter
    // order.
    return providePhoneNumberViewModel(module, environmentTextProvider.get(), phoneNumberActionsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same arguments.
   */
  public static PhoneNumberModule_ProvidePhoneNumberViewModelFactory create(PhoneNumberModule module,
      Provider<Optional<String>> environmentTextProvider,
      Provider<PhoneNumberActions> phoneNumberActionsProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberViewModelFactory(module, environmentTextProvider, phoneNumberActionsProvider);
  }

  /**
   * Callable directly when both values are already at hand.
   */
  public static PhoneNumberViewModel providePhoneNumberViewModel(PhoneNumberModule instance,
      Optional<String> environmentText, PhoneNumberActions phoneNumberActions) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberViewModel(environmentText, phoneNumberActions));
  }
}
