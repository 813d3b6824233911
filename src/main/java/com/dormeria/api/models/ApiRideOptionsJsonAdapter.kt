/*
 * Reads and writes ApiRideOptions as a JSON object with five keys, passing the nested Passenger
 * and PreBookingThreshold objects to their own adapters from the Moshi instance. fromJson fills
 * nullable locals in whatever key order arrives. It throws at once on a null for any of the four
 * required keys, and after endObject it throws for any of them still unset. pre_booking_threshold
 * alone may be null or absent. toJson writes the keys in options order and refuses a null value.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passengers", "max_wheelchairs", "max_walkers", "destination_time_based_matching", "pre_booking_threshold")

    private val passengerAdapter: JsonAdapter<ApiRideOptions.Passenger> = moshi.adapter(ApiRideOptions.Passenger::class.java, emptySet(), "passengers")

    /**
     * One Int adapter serves both max_wheelchairs and max_walkers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxWheelchairs")

    /**
     * Used only for destination_time_based_matching, the single boolean at this level.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "destinationTimeBasedMatching")

    private val nullablePreBookingThresholdAdapter: JsonAdapter<ApiRideOptions.PreBookingThreshold?> = moshi.adapter(ApiRideOptions.PreBookingThreshold::class.java, emptySet(), "preBookingThreshold")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideOptions)"

    override fun fromJson(reader: JsonReader): ApiRideOptions {
        var passengers: ApiRideOptions.Passenger? = null
        var maxWheelchairs: Int? = null
        var maxWalkers: Int? = null
        var destinationTimeBasedMatching: Boolean? = null
        var preBookingThreshold: ApiRideOptions.PreBookingThreshold? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index picks the branch; for example "max_walkers" gives 2 and sets maxWalkers.
            when (reader.selectName(options)) {
                0 -> passengers = passengerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers", reader)
                // unexpectedNull gets both the property name and the JSON key, here
                // "maxWheelchairs" and "max_wheelchairs", so the error names both.
                1 -> maxWheelchairs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWheelchairs", "max_wheelchairs", reader)
                2 -> maxWalkers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWalkers", "max_walkers", reader)
                3 -> destinationTimeBasedMatching = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationTimeBasedMatching", "destination_time_based_matching", reader)
                // There is no null check because pre_booking_threshold is nullable, so null and
                // absent both give null.
                4 -> preBookingThreshold = nullablePreBookingThresholdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only after the whole object is read, because keys can arrive
        // in any order. For example, {"passengers": {...}} alone fails on maxWheelchairs, the
        // first missing value in argument order.
        return ApiRideOptions(
            passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
            maxWheelchairs = maxWheelchairs ?: throw Util.missingProperty("maxWheelchairs", "max_wheelchairs", reader),
            maxWalkers = maxWalkers ?: throw Util.missingProperty("maxWalkers", "max_walkers", reader),
            destinationTimeBasedMatching = destinationTimeBasedMatching ?: throw Util.missingProperty("destinationTimeBasedMatching", "destination_time_based_matching", reader),
            preBookingThreshold = preBookingThreshold,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengers")
        passengerAdapter.toJson(writer, value_.passengers)
        writer.name("max_wheelchairs")
        intAdapter.toJson(writer, value_.maxWheelchairs)
        writer.name("max_walkers")
        intAdapter.toJson(writer, value_.maxWalkers)
        writer.name("destination_time_based_matching")
        booleanAdapter.toJson(writer, value_.destinationTimeBasedMatching)
        writer.name("pre_booking_threshold")
        nullablePreBookingThresholdAdapter.toJson(writer, value_.preBookingThreshold)
        writer.endObject()
    }
}
