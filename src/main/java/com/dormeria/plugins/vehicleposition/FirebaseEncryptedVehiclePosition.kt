/*
 * Maps one encrypted position record's snake_case database fields onto properties; the defaults
 * give Firebase the no-argument constructor it needs to deserialize.
 */
package com.dormeria.plugins.vehicleposition

import com.google.firebase.database.PropertyName
import com.dormeria.plugins.firebase.FirebasePayload

internal data class FirebaseEncryptedVehiclePosition(
    @JvmField @field:PropertyName("debug_id") val debugId: String? = null,
    @JvmField @field:PropertyName("encrypted_gcm") val encrypted: String = "",
    @JvmField @field:PropertyName("iv_gcm") val iv: String = "",
    @JvmField @field:PropertyName("tag_gcm") val tag: String = "",
) : FirebasePayload
