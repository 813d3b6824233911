package com.dormeria.lib.location.actions

import javax.inject.Qualifier

/**
 * Used to denote the state flow of whether the location permission is granted
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationPermission
