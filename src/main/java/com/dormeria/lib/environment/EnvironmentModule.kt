/*
 * Puts the already built Environment into the Dagger graph as a singleton binding.
 */
package com.dormeria.lib.environment

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EnvironmentModule(private val environment: Environment) {

    @Provides
    @Singleton
    @JvmName("provideEnvironment\$lib_environment_release")
    internal fun provideEnvironment(): Environment = environment
}
