package com.dormeria.feature.ride.creation

import javax.inject.Scope

/**
 * One instance per ride creation graph, which lives as long as its view model holder.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RideCreationScope
