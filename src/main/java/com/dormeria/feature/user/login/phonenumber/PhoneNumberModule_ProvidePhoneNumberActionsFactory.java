/*
 * Lets Dagger obtain PhoneNumberActions from PhoneNumberModule. The factory stores the module and
 * the providers of both dependencies, get() resolves them, and the static helper calls the module
 * method and rejects a null result.
 */
package com.dormeria.feature.user.login.phonenumber;

import com.dormeria.api.service.IokiService;
import com.dormeria.ui.common.actions.DefaultRequestPhoneVerificationCodeAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PhoneNumberModule.providePhoneNumberActions as a Factory. Every get() asks both
 * providers again and returns new actions.
 */
public final class PhoneNumberModule_ProvidePhoneNumberActionsFactory implements Factory<PhoneNumberActions> {
  /**
   * The module instance whose provider method does the building.
   */
  private final PhoneNumberModule module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<DefaultRequestPhoneVerificationCodeAction> requestPhoneVerificationCodeActionProvider;

  public PhoneNumberModule_ProvidePhoneNumberActionsFactory(PhoneNumberModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<DefaultRequestPhoneVerificationCodeAction> requestPhoneVerificationCodeActionProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.requestPhoneVerificationCodeActionProvider = requestPhoneVerificationCodeActionProvider;
  }

  @Override
  public PhoneNumberActions get() {
    // Both providers are asked in the order of the module method's parameters, on every call.
    return providePhoneNumberActions(module, iokiServiceProvider.get(), requestPhoneVerificationCodeActionProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same arguments.
   */
  public static PhoneNumberModule_ProvidePhoneNumberActionsFactory create(PhoneNumberModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<DefaultRequestPhoneVerificationCodeAction> requestPhoneVerificationCodeActionProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberActionsFactory(module, iokiServiceProvider, requestPhoneVerificationCodeActionProvider);
  }

  /**
   * Callable without a factory when the dependencies are already at hand.
   */
  public static PhoneNumberActions providePhoneNumberActions(PhoneNumberModule instance,
      IokiService iokiService,
      DefaultRequestPhoneVerificationCodeAction requestPhoneVerificationCodeAction) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberActions(iokiService, requestPhoneVerificationCodeAction));
  }
}
