/*
 * Contract for a flow that emits Unit each time the given user's ride changes.
 */
package com.dormeria.plugins.ride

import kotlinx.coroutines.flow.Flow

interface RideChangeDetector {
    suspend fun changes(
        userId: String,
        rideId: String
    ): Flow<Unit>
}
