package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the application id string
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppId
