/*
 * Converts ApiSchedule to and from a snake_case JSON object, using per-type adapters fetched from
 * the Moshi instance once, when this adapter is built. fromJson accepts keys in any order and
 * keeps each decoded value in a local. It builds the object only after endObject, so absent
 * required keys are found at the end. toJson writes all seven keys in one fixed order. name,
 * transport_type and scheduled_departure are required; the rest may be null or absent.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSchedule>() {
    /**
     * Each name's position is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "direction", "transport_type", "scheduled_departure", "current_departure", "scheduled_platform", "current_platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")

    private val apiPublicTransportTypeAdapter: JsonAdapter<ApiPublicTransportType> = moshi.adapter(ApiPublicTransportType::class.java, emptySet(), "transportType")

    /**
     * Moshi has no built-in Instant adapter, so the Moshi passed in must have one registered, or
     * this lookup throws while the adapter is being built.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "scheduledDeparture")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "currentDeparture")

    override fun toString(): String = "GeneratedJsonAdapter(ApiSchedule)"

    override fun fromJson(reader: JsonReader): ApiSchedule {
        var name: String? = null
        var direction: String? = null
        var transportType: ApiPublicTransportType? = null
        var scheduledDeparture: Instant? = null
        var currentDeparture: Instant? = null
        var scheduledPlatform: String? = null
        var currentPlatform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws JsonDataException right away,
                // naming the property, its key and the reader path. A repeated key just overwrites
                // the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> direction = nullableStringAdapter.fromJson(reader)
                2 -> transportType = apiPublicTransportTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportType", "transport_type", reader)
                3 -> scheduledDeparture = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledDeparture", "scheduled_departure", reader)
                4 -> currentDeparture = nullableInstantAdapter.fromJson(reader)
                5 -> scheduledPlatform = nullableStringAdapter.fromJson(reader)
                6 -> currentPlatform = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name and
                    // then its value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws here. For example, an object holding only name
        // and transport_type fails on scheduled_departure.
        return ApiSchedule(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            direction = direction,
            transportType = transportType ?: throw Util.missingProperty("transportType", "transport_type", reader),
            scheduledDeparture = scheduledDeparture ?: throw Util.missingProperty("scheduledDeparture", "scheduled_departure", reader),
            currentDeparture = currentDeparture,
            scheduledPlatform = scheduledPlatform,
            currentPlatform = currentPlatform,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("direction")
        // A null optional value goes through writer.nullValue, which Moshi drops together with its
        // key unless serializeNulls is set on the writer.
        nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("transport_type")
        apiPublicTransportTypeAdapter.toJson(writer, value_.transportType)
        writer.name("scheduled_departure")
        instantAdapter.toJson(writer, value_.scheduledDeparture)
        writer.name("current_departure")
        nullableInstantAdapter.toJson(writer, value_.currentDeparture)
        writer.name("scheduled_platform")
        nullableStringAdapter.toJson(writer, value_.scheduledPlatform)
        writer.name("current_platform")
        nullableStringAdapter.toJson(writer, value_.currentPlatform)
        writer.endObject()
    }
}
