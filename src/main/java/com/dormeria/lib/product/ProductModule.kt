/*
 * Binds GetAllProductsAction to the default action that reads products from the bootstrap
 * repository. No scope is set, so each request builds a new action.
 */
package com.dormeria.lib.product

import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Module
import dagger.Provides

@Module
class ProductModule {

    @Provides
    @JvmName("provideGetAllProductsAction\$lib_product_release")
    internal fun provideGetAllProductsAction(bootstrapRepository: BootstrapRepository): GetAllProductsAction =
        DefaultGetAllProductsAction(bootstrapRepository)
}
