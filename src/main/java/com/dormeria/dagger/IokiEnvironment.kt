package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the environment text shown outside production
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IokiEnvironment
