/*
 * Injects the environment and drawerRepository fields of MainActivity, each from its own Provider
 * and in that order. injectMembers resolves both providers on each call, while each static inject
 * method sets one field from a value it is given and can be used alone.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.lib.environment.Environment;
import com.dormeria.lib.navigation.drawer.DrawerRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Environment> environmentProvider;

  private final Provider<DrawerRepository> drawerRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public MainActivity_MembersInjector(Provider<Environment> environmentProvider,
      Provider<DrawerRepository> drawerRepositoryProvider) {
    this.environmentProvider = environmentProvider;
    this.drawerRepositoryProvider = drawerRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Environment> environmentProvider,
      Provider<DrawerRepository> drawerRepositoryProvider) {
    return new MainActivity_MembersInjector(environmentProvider, drawerRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectEnvironment(instance, environmentProvider.get());
    injectDrawerRepository(instance, drawerRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dormeria.ui.screens.main.MainActivity.environment")
  public static void injectEnvironment(MainActivity instance, Environment environment) {
    // Assigns the field directly, so the field must not be private in MainActivity.
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.dormeria.ui.screens.main.MainActivity.drawerRepository")
  public static void injectDrawerRepository(MainActivity instance,
      DrawerRepository drawerRepository) {
    // Same direct assignment as for environment; a later call replaces an earlier value.
    instance.drawerRepository = drawerRepository;
  }
}
