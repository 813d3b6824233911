/*
 * Dagger factory for the Play services SettingsClient. get() reads a Context from its provider and
 * passes it, with LocationModule, to the static helper. The helper calls the module's method and
 * throws NullPointerException if it returns null. Each get() asks the module again, since nothing
 * is kept here.
 */
package com.dormeria.lib.location;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory implements Factory<SettingsClient> {
  private final LocationModule module;

  /**
   * The location client factory takes the Application, but this one takes a plain Context.
   */
  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return providesLocationSettingsClient$lib_location_release(module, contextProvider.get());
  }

  public static LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory(module, contextProvider);
  }

  public static SettingsClient providesLocationSettingsClient$lib_location_release(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationSettingsClient$lib_location_release(context));
  }
}
