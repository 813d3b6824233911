package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the computation scheduler and dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Computation
