package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the destination side of a ride (e.g. its selection bottom sheet)
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Destination
