package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote main thread
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainThread
