/*
 * Converts Instant values to and from JSON strings in ISO offset date-time form, always writing
 * them in UTC and mapping JSON null to null in both directions.
 */
package com.dormeria.utils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class MoshiInstantAdapter : JsonAdapter<Instant>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Instant? =
        when (val value = reader.readJsonValue()) {
            // A string must carry an explicit offset, such as +02:00, which is subtracted to get
            // the instant; a number, object or other non-string value throws.
            null -> null
            is String -> FORMATTER.parse(value) { temporal -> Instant.from(temporal) }
            else -> throw IllegalArgumentException("Can't parse $value (${value::class.java}) to Instant")
        }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Instant?) {
        // Formatting at zone UTC makes the offset print as Z; a null instant writes JSON null.
        writer.value(value?.let { FORMATTER.format(ZonedDateTime.ofInstant(value, ZoneId.of("UTC"))) })
    }

    companion object {
        private val FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    }
}
