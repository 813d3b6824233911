package com.dormeria.feature.ride.creation.viewmodel.delegates

/**
 * Declares no members and serves only as the type that DefaultCancelRideDelegate is bound to.
 */
internal interface CancelRideDelegate
