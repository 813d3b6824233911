/*
 * Builds the app's IokiService in two layers: a DefaultIokiService wired with the auth header
 * provider, the API, the error parser and the error interceptors, then that service wrapped by
 * each decorator factory. Both bindings are singletons.
 */
package com.dormeria.api.service

import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.IokiApi
import com.dormeria.api.decorator.IokiServiceDecoratorFactory
import com.dormeria.api.retrofit.ApiErrorsParser
import com.dormeria.plugins.authorization.AuthHeaderProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class IokiServiceModule {

    /** The service with the error interceptors but without decorators. */
    @Provides
    @Singleton
    @Undecorated
    @JvmName("provideUndecoratedIokiService\$libraries_release")
    internal fun provideUndecoratedIokiService(
        authHeaderProvider: AuthHeaderProvider,
        iokiApi: IokiApi,
        apiErrorsParser: ApiErrorsParser,
        interceptors: Set<@JvmSuppressWildcards ApiErrorInterceptor>,
    ): IokiService = DefaultIokiService(authHeaderProvider, iokiApi, apiErrorsParser, interceptors)

    /** Each decorator wraps the service the previous one returned. */
    @Provides
    @Singleton
    @JvmName("provideIokiService\$libraries_release")
    internal fun provideIokiService(
        @Undecorated service: IokiService,
        decoratorFactories: Set<@JvmSuppressWildcards IokiServiceDecoratorFactory>,
    ): IokiService = decoratorFactories.fold(service) { decorated, factory -> factory.decorate(decorated) }
}
