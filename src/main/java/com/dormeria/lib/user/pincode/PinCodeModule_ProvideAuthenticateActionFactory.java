/*
 * Builds the AuthenticateAction that PinCodeModule chooses for the PIN-code screen. The
 * constructor and create only store the module and four providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider and passes them to the static
 * provideAuthenticateAction. Code that already holds the dependencies can call that static method
 * directly. The module decides which of the four inputs it actually uses.
 */
package com.dormeria.lib.user.pincode;

import com.dormeria.api.service.IokiService;
import com.dormeria.lib.user.pincode.actions.AuthenticateAction;
import com.dormeria.lib.user.pincode.actions.DefaultRequestUserAuthenticationAction;
import com.dormeria.lifecycle.LoginNotifier;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PinCodeModule.provideAuthenticateAction as a Factory. Every get() asks all providers
 * again and returns a new action.
 */
public final class PinCodeModule_ProvideAuthenticateActionFactory implements Factory<AuthenticateAction> {
  private final PinCodeModule module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<DefaultRequestUserAuthenticationAction> requestUserAuthenticationActionProvider;

  private final Provider<LoginNotifier> loginNotifierProvider;

  public PinCodeModule_ProvideAuthenticateActionFactory(PinCodeModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<DefaultRequestUserAuthenticationAction> requestUserAuthenticationActionProvider,
      Provider<LoginNotifier> loginNotifierProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.requestUserAuthenticationActionProvider = requestUserAuthenticationActionProvider;
    this.loginNotifierProvider = loginNotifierProvider;
  }

  @Override
  public AuthenticateAction get() {
    // The providers are read left to right before the module method runs, so a provider that
    // throws stops the call before the module is reached.
    return provideAuthenticateAction(module, iokiServiceProvider.get(), userAuthRepositoryProvider.get(), requestUserAuthenticationActionProvider.get(), loginNotifierProvider.get());
  }

  /**
   * Gives generated component code a way to build this factory without calling the constructor; no
   * provider is touched here.
   */
  public static PinCodeModule_ProvideAuthenticateActionFactory create(PinCodeModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<DefaultRequestUserAuthenticationAction> requestUserAuthenticationActionProvider,
      Provider<LoginNotifier> loginNotifierProvider) {
    return new PinCodeModule_ProvideAuthenticateActionFactory(module, iokiServiceProvider, userAuthRepositoryProvider, requestUserAuthenticationActionProvider, loginNotifierProvider);
  }

  public static AuthenticateAction provideAuthenticateAction(PinCodeModule instance,
      IokiService iokiService, UserAuthRepository userAuthRepository,
      DefaultRequestUserAuthenticationAction requestUserAuthenticationAction,
      LoginNotifier loginNotifier) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticateAction(iokiService, userAuthRepository, requestUserAuthenticationAction, loginNotifier));
  }
}
