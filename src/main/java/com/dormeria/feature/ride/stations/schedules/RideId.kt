/*
 * Runtime-retained injection qualifier that tells apart bindings of the same type.
 */
package com.dormeria.feature.ride.stations.schedules

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RideId
