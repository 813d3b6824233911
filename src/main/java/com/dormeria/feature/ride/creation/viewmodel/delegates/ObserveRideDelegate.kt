/*
 * Marker interface with no members; ObserveRideDelegateModule binds DefaultObserveRideDelegate to
 * it.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

@Suppress("unused")
interface ObserveRideDelegate
