/*
 * Supplies the token-storing FcmMessagingReceiver from FcmTokenModule, built around the
 * FcmTokenStateRepository that is taken from repositoryProvider when get() runs. The static method
 * calls the module and throws a NullPointerException on a null result.
 */
package com.dormeria.plugins.fcm;

import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmTokenModule_ProvideFcmTokenReceiverFactory implements Factory<FcmMessagingReceiver> {
  private final FcmTokenModule module;

  private final Provider<FcmTokenStateRepository> repositoryProvider;

  public FcmTokenModule_ProvideFcmTokenReceiverFactory(FcmTokenModule module, Provider<FcmTokenStateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FcmMessagingReceiver get() {
    // Each call asks the module anew, and the module builds a new anonymous receiver. The module's
    // @Singleton scope is what limits this to one receiver.
    return provideFcmTokenReceiver(module, repositoryProvider.get());
  }

  public static FcmTokenModule_ProvideFcmTokenReceiverFactory create(FcmTokenModule module, Provider<FcmTokenStateRepository> repositoryProvider) {
    return new FcmTokenModule_ProvideFcmTokenReceiverFactory(module, repositoryProvider);
  }

  public static FcmMessagingReceiver provideFcmTokenReceiver(FcmTokenModule instance, FcmTokenStateRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenReceiver(repository));
  }
}
