/*
 * Maps ApiLocation to a JSON object with seventeen keys. Only lat and lng are required: fromJson
 * throws if either is missing or null. Every other key may be absent or null and then leaves its
 * field null. Nested station, walking_track and display_times values are decoded by adapters Moshi
 * supplies for ApiStation, ApiTrack and Instant, which must all be available when this adapter is
 * constructed. toJson writes all seventeen keys in declaration order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLocation>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson are
     * numbered 0 to 16 to match. Inserting a key here shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "location_name", "street_name", "street_number", "postal_code", "city", "county", "country", "formatted_street", "time", "walking_duration", "station_id", "station", "walking_track", "walking_distance", "display_times")

    /**
     * lat and lng share this primitive double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    /**
     * This single adapter is reused for all nine nullable string fields, station_id included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Moshi has no built-in java.time support, so the instance must provide an Instant adapter.
     * That adapter is also the element adapter behind display_times.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "time")

    /**
     * The boxed Long class is requested so the field can hold null. walking_distance uses the
     * boxed Int the same way.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "walkingDuration")

    private val nullableApiStationAdapter: JsonAdapter<ApiStation?> = moshi.adapter(ApiStation::class.java, emptySet(), "station")

    private val nullableApiTrackAdapter: JsonAdapter<ApiTrack?> = moshi.adapter(ApiTrack::class.java, emptySet(), "walkingTrack")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "walkingDistance")

    /**
     * No count of entries is checked here, even though display_times is meant to hold one time or
     * two.
     */
    private val nullableListOfInstantAdapter: JsonAdapter<List<Instant>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Instant::class.java), emptySet(), "displayTimes")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLocation)"

    override fun fromJson(reader: JsonReader): ApiLocation {
        var lat: Double? = null
        var lng: Double? = null
        var locationName: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var county: String? = null
        var country: String? = null
        var formattedStreet: String? = null
        var time: Instant? = null
        var walkingDuration: Long? = null
        var stationId: String? = null
        var station: ApiStation? = null
        var walkingTrack: ApiTrack? = null
        var walkingDistance: Int? = null
        var displayTimes: List<Instant>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for lat throws immediately. The number's range is not checked, so
                // any double passes through.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                2 -> locationName = nullableStringAdapter.fromJson(reader)
                3 -> streetName = nullableStringAdapter.fromJson(reader)
                4 -> streetNumber = nullableStringAdapter.fromJson(reader)
                5 -> postalCode = nullableStringAdapter.fromJson(reader)
                6 -> city = nullableStringAdapter.fromJson(reader)
                7 -> county = nullableStringAdapter.fromJson(reader)
                8 -> country = nullableStringAdapter.fromJson(reader)
                9 -> formattedStreet = nullableStringAdapter.fromJson(reader)
                // time stays null both when absent and when explicitly null.
                10 -> time = nullableInstantAdapter.fromJson(reader)
                11 -> walkingDuration = nullableLongAdapter.fromJson(reader)
                12 -> stationId = nullableStringAdapter.fromJson(reader)
                // station and station_id are read independently. Nothing here checks that they
                // agree or that one implies the other.
                13 -> station = nullableApiStationAdapter.fromJson(reader)
                14 -> walkingTrack = nullableApiTrackAdapter.fromJson(reader)
                15 -> walkingDistance = nullableIntAdapter.fromJson(reader)
                // An empty array gives an empty list, which is distinct from the null produced by
                // an absent key.
                16 -> displayTimes = nullableListOfInstantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped with their whole value, even a nested object or
                    // array, so they never reach the model.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a missing lat or lng throws, and the other fields are passed as
        // collected.
        return ApiLocation(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            locationName = locationName,
            streetName = streetName,
            streetNumber = streetNumber,
            postalCode = postalCode,
            city = city,
            county = county,
            country = country,
            formattedStreet = formattedStreet,
            time = time,
            walkingDuration = walkingDuration,
            stationId = stationId,
            station = station,
            walkingTrack = walkingTrack,
            walkingDistance = walkingDistance,
            displayTimes = displayTimes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson always names all seventeen keys. Null fields are written as null or omitted
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("location_name")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("street_name")
        nullableStringAdapter.toJson(writer, value_.streetName)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("formatted_street")
        nullableStringAdapter.toJson(writer, value_.formattedStreet)
        writer.name("time")
        nullableInstantAdapter.toJson(writer, value_.time)
        writer.name("walking_duration")
        nullableLongAdapter.toJson(writer, value_.walkingDuration)
        writer.name("station_id")
        nullableStringAdapter.toJson(writer, value_.stationId)
        writer.name("station")
        nullableApiStationAdapter.toJson(writer, value_.station)
        writer.name("walking_track")
        nullableApiTrackAdapter.toJson(writer, value_.walkingTrack)
        writer.name("walking_distance")
        nullableIntAdapter.toJson(writer, value_.walkingDistance)
        writer.name("display_times")
        // display_times is written through the same list adapter used for reading, so each Instant
        // is formatted by Moshi's Instant adapter.
        nullableListOfInstantAdapter.toJson(writer, value_.displayTimes)
        writer.endObject()
    }
}
