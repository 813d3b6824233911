/*
 * Supplies NewTermsViewModel to NewTermsComponent through NewTermsModule, fetching an IokiService
 * and an UpdateUserFlagsAction from their providers at each get(). The static
 * providesNewTermsViewModel is the single route into the module method and throws
 * NullPointerException on a null result. create() only stores the module and the providers.
 */
package com.dormeria.lib.termsofservice;

import com.dormeria.api.service.IokiService;
import com.dormeria.domain.user.actions.UpdateUserFlagsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewTermsModule_ProvidesNewTermsViewModelFactory implements Factory<NewTermsViewModel> {
  private final NewTermsModule module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<UpdateUserFlagsAction> updateUserFlagsActionProvider;

  public NewTermsModule_ProvidesNewTermsViewModelFactory(NewTermsModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<UpdateUserFlagsAction> updateUserFlagsActionProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.updateUserFlagsActionProvider = updateUserFlagsActionProvider;
  }

  @Override
  public NewTermsViewModel get() {
    // Each call builds a new view model. The dialog's ViewModelProvider is what keeps one instance
    // alive.
    return providesNewTermsViewModel(module, iokiServiceProvider.get(), updateUserFlagsActionProvider.get());
  }

  public static NewTermsModule_ProvidesNewTermsViewModelFactory create(NewTermsModule module,
      Provider<IokiService> iokiServiceProvider,
      Provider<UpdateUserFlagsAction> updateUserFlagsActionProvider) {
    return new NewTermsModule_ProvidesNewTermsViewModelFactory(module, iokiServiceProvider, updateUserFlagsActionProvider);
  }

  public static NewTermsViewModel providesNewTermsViewModel(NewTermsModule instance,
      IokiService iokiService, UpdateUserFlagsAction updateUserFlagsAction) {
    return Preconditions.checkNotNullFromProvides(instance.providesNewTermsViewModel(iokiService, updateUserFlagsAction));
  }
}
