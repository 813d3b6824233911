package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the app's version name string
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppVersionName
