package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the IO scheduler and dispatcher
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Io
