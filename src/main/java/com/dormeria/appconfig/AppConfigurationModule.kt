/*
 * Dagger module that places the supplied configuration and its feature set into the dependency
 * graph.
 */
package com.dormeria.appconfig

import dagger.Module
import dagger.Provides

@Module
class AppConfigurationModule(private val config: AppConfiguration) {
    @Provides
    fun provideAppConfig(): AppConfiguration = config

    @Provides
    fun wlaFeatures() = config.features
}
