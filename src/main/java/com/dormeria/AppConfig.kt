/*
 * Holds the ten-minute duration that createAppComponent passes to RideModule.
 */
package com.dormeria

import java.time.Duration

val PICKUP_SOON_DURATION: Duration = Duration.ofMinutes(10)
