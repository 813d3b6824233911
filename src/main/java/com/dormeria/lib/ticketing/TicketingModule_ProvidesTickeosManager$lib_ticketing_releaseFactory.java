/*
 * Supplies TickeosManager through TicketingModule from a Context provider. get() goes through the
 * static provide method, which throws NullPointerException on a null result. get() itself builds a
 * new manager every time, so the module's @Singleton sharing rests on the component keeping this
 * factory behind its scoping cache.
 */
package com.dormeria.lib.ticketing;

import android.content.Context;
import com.dormeria.lib.ticketing.tickeos.TickeosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory implements Factory<TickeosManager> {
  private final TicketingModule module;

  private final Provider<Context> contextProvider;

  public TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory(TicketingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TickeosManager get() {
    // The Context is resolved on each call.
    return providesTickeosManager$lib_ticketing_release(module, contextProvider.get());
  }

  public static TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory create(TicketingModule module, Provider<Context> contextProvider) {
    return new TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory(module, contextProvider);
  }

  public static TickeosManager providesTickeosManager$lib_ticketing_release(TicketingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesTickeosManager$lib_ticketing_release(context));
  }
}
