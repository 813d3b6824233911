/*
 * Converts LocalDate values to and from plain ISO date strings using the file-level FORMATTER,
 * with JSON null mapped to null.
 */
package com.dormeria.utils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.LocalDate

class MoshiLocalDateAdapter : JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        val value = reader.readJsonValue() ?: return null
        // Any non-string JSON value, such as a number, throws rather than being coerced.
        if (value !is String) throw IllegalArgumentException("Can't parse $value (${value::class.java}) to LocalDate")

        return FORMATTER.parse(value) { LocalDate.from(it) }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.let { FORMATTER.format(value) })
    }
}
