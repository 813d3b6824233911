/*
 * Binds the outdated-version provider and adds the result interceptor to the set of
 * ApiErrorInterceptors, both singleton-scoped. As a result, the interceptor reports to the same
 * provider that observers subscribe to.
 */
package com.dormeria.plugins.appversionoutdated

import com.dormeria.api.ApiErrorInterceptor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
abstract class AppVersionOutdatedModule {

    @Binds
    @Singleton
    internal abstract fun bindAppVersionOutdatedProvider(provider: AppVersionOutdatedProviderImpl): AppVersionOutdatedProvider

    @Binds
    @Singleton
    @IntoSet
    internal abstract fun bindAppVersionOutdatedResultInterceptor(
        interceptor: AppVersionOutdatedResultInterceptor
    ): ApiErrorInterceptor
}
