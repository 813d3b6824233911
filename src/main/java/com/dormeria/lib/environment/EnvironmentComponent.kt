package com.dormeria.lib.environment

interface EnvironmentComponent {
    fun currentEnvironment(): Environment

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: EnvironmentComponent
    }
}
