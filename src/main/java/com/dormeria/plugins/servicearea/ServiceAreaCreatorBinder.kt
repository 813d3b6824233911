/*
 * Makes Dagger inject DefaultServiceAreaCreator wherever a ServiceAreaCreator is requested.
 */
package com.dormeria.plugins.servicearea

import dagger.Binds
import dagger.Module

@Module
abstract class ServiceAreaCreatorBinder {
    @Binds
    internal abstract fun bindServiceAreaCreator(creator: DefaultServiceAreaCreator): ServiceAreaCreator
}
