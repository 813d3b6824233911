/*
 * Builds the DrawerRepository by calling the module; each get() creates a new repository, so the
 * singleton scope is applied around this factory, not in it.
 */
package com.dormeria.lib.navigation.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrawerModule_DrawerRepositoryFactory implements Factory<DrawerRepository> {
  private final DrawerModule module;

  public DrawerModule_DrawerRepositoryFactory(DrawerModule module) {
    this.module = module;
  }

  @Override
  public DrawerRepository get() {
    return drawerRepository(module);
  }

  public static DrawerModule_DrawerRepositoryFactory create(DrawerModule module) {
    return new DrawerModule_DrawerRepositoryFactory(module);
  }

  public static DrawerRepository drawerRepository(DrawerModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.drawerRepository());
  }
}
