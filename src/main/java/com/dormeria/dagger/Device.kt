package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the device locale
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Device
