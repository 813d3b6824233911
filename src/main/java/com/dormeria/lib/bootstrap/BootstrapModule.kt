/*
 * A Dagger module that wraps one ApiBootstrap. Its provider methods return that object and its
 * provider, products and client fields as they are, so every binding from one module instance
 * reflects the same bootstrap.
 */
package com.dormeria.lib.bootstrap

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiProvider
import dagger.Module
import dagger.Provides

/**
 * Hands out the parts of the bootstrap a session was started with.
 */
@Module
class BootstrapModule(private val bootstrap: ApiBootstrap) {

    @Provides
    @JvmName("provideBootstrap\$lib_bootstrap_release")
    internal fun provideBootstrap(): ApiBootstrap = bootstrap

    @Provides
    @JvmName("provideProvider\$lib_bootstrap_release")
    internal fun provideProvider(): ApiProvider = bootstrap.provider

    @Provides
    @JvmName("provideProducts\$lib_bootstrap_release")
    internal fun provideProducts(): List<ApiProduct> = bootstrap.products

    @Provides
    @JvmName("provideClientInfo\$lib_bootstrap_release")
    internal fun provideClientInfo(): ApiClientInfo = bootstrap.client
}
