/*
 * Supplies the Moshi instance with no inputs. get() asks the module directly and throws a
 * NullPointerException if it returns null.
 */
package com.dormeria.api.retrofit;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideMoshiFactory implements Factory<Moshi> {
  // This is the only state. There are no providers, since the module needs nothing injected to
  // build Moshi.
  private final RetrofitModule module;

  public RetrofitModule_ProvideMoshiFactory(RetrofitModule module) {
    this.module = module;
  }

  // A new Moshi on every call; the component caches it.
  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static RetrofitModule_ProvideMoshiFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
