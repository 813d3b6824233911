/*
 * Lets Moshi read and write ZoneId values through ApiTimezone, converting by zone identifier in
 * both directions.
 */
package com.dormeria.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.ZoneId

class TimezoneAdapter {
    @FromJson
    fun fromJson(timezone: ApiTimezone): ZoneId = ZoneId.of(timezone.identifier)

    @ToJson
    fun toJson(timezone: ZoneId) = ApiTimezone(timezone.id)
}
