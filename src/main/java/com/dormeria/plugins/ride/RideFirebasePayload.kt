/*
 * Firebase model of a ride node, read from snake_case keys through @PropertyName.
 */
package com.dormeria.plugins.ride

import com.google.firebase.database.PropertyName
import com.dormeria.plugins.firebase.FirebasePayload

/**
 * Every field has a default, so Kotlin also generates the no-argument constructor that Firebase's
 * reflective mapper needs, and missing keys fall back to null or an empty string.
 */
data class RideFirebasePayload(
    @JvmField
    @PropertyName("debug_id")
    val debugId: String? = null,
    @JvmField
    @PropertyName("randomized_value")
    val randomizedValue: String = "",
    @JvmField
    @PropertyName("updated_at")
    val updatedAt: String = "",
) : FirebasePayload
