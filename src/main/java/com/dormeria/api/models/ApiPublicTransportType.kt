/*
 * Transport modes; with the FallbackEnum adapter factory registered in Moshi, an unknown JSON
 * value maps to UNSUPPORTED.
 */
package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum

@FallbackEnum(name = "UNSUPPORTED")
enum class ApiPublicTransportType {
    BUS,
    TRAM,
    UNDERGROUND,
    TRAIN_SUBURBAN_TRAIN,
    TRAIN_REGIONAL,
    TRAIN_LONG_DISTANCE,
    UNSUPPORTED,
}
