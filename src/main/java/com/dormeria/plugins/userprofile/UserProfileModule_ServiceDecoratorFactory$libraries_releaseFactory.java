/*
 * Dagger Factory for the IokiServiceDecoratorFactory entry. get() fetches a UserProfileUpdater and
 * lets the module wrap it in a new decorator object. That decorator captures the updater. Every
 * service it later wraps in UserProfileUpdatingIokiService therefore reports users to this one
 * updater and, through it, to the repository behind it.
 */
package com.dormeria.plugins.userprofile;

import com.dormeria.api.decorator.IokiServiceDecoratorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory implements Factory<IokiServiceDecoratorFactory> {
  private final UserProfileModule module;

  private final Provider<UserProfileUpdater> updaterProvider;

  public UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory(UserProfileModule module, Provider<UserProfileUpdater> updaterProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public IokiServiceDecoratorFactory get() {
    // Each get() builds a separate decorator object, even when the updater is the same.
    return serviceDecoratorFactory$libraries_release(module, updaterProvider.get());
  }

  public static UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory create(UserProfileModule module, Provider<UserProfileUpdater> updaterProvider) {
    return new UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory(module, updaterProvider);
  }

  public static IokiServiceDecoratorFactory serviceDecoratorFactory$libraries_release(UserProfileModule instance, UserProfileUpdater updater) {
    return Preconditions.checkNotNullFromProvides(instance.serviceDecoratorFactory$libraries_release(updater));
  }
}
