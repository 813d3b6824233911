/*
 * Supplies the decorated IokiService: get() fetches the undecorated service and the set of
 * decorator factories from their providers, then has the module fold that set over the service.
 * Nothing is fetched when the factory is built, only when get() runs.
 */
package com.dormeria.api.service;

import com.dormeria.api.decorator.IokiServiceDecoratorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiServiceModule_ProvideIokiService$libraries_releaseFactory implements Factory<IokiService> {
  private final IokiServiceModule module;

  // Delivers the @Undecorated binding, a singleton, so each decoration starts from the same inner
  // service.
  private final Provider<IokiService> serviceProvider;

  // The set's iteration order is the order in which the decorators wrap, innermost first.
  private final Provider<Set<IokiServiceDecoratorFactory>> decoratorFactoriesProvider;

  public IokiServiceModule_ProvideIokiService$libraries_releaseFactory(IokiServiceModule module, Provider<IokiService> serviceProvider, Provider<Set<IokiServiceDecoratorFactory>> decoratorFactoriesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.decoratorFactoriesProvider = decoratorFactoriesProvider;
  }

  // Decorates the undecorated service anew on every call; the component caches it.
  @Override
  public IokiService get() {
    return provideIokiService$libraries_release(module, serviceProvider.get(), decoratorFactoriesProvider.get());
  }

  public static IokiServiceModule_ProvideIokiService$libraries_releaseFactory create(IokiServiceModule module, Provider<IokiService> serviceProvider, Provider<Set<IokiServiceDecoratorFactory>> decoratorFactoriesProvider) {
    return new IokiServiceModule_ProvideIokiService$libraries_releaseFactory(module, serviceProvider, decoratorFactoriesProvider);
  }

  public static IokiService provideIokiService$libraries_release(IokiServiceModule instance, IokiService service, Set<IokiServiceDecoratorFactory> decoratorFactories) {
    // A null from the module fails here at once.
    return Preconditions.checkNotNullFromProvides(instance.provideIokiService$libraries_release(service, decoratorFactories));
  }
}
