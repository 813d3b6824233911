/*
 * Converts ApiRideInquiryRequest.Location to and from a JSON object with eleven keys, of which
 * only time is required. lat and lng are optional doubles sharing one null-accepting adapter, and
 * the eight address and station fields share one null-accepting string adapter. fromJson reads
 * keys in any order, skips unknown ones, and checks only for time once the object is closed.
 * toJson writes every key in the order of the options list.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiRideInquiryRequest_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryRequest.Location>() {
    /**
     * selectName returns a name's position in this list, and the branches in fromJson are numbered
     * to match, from lat at 0 to time at 10; a new key needs both an entry here and a branch with
     * its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "location_name", "street_name", "street_number", "postal_code", "city", "country", "county", "station_id", "time")

    /**
     * The object Double type gives a null-accepting adapter, so a missing or null coordinate stays
     * null; the same instance also serves lng.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * This lookup fails at construction if the Moshi instance has no Instant adapter; that adapter
     * also decides the JSON form of time.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryRequest.Location)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryRequest.Location {
        // Ten of the eleven locals may legitimately end as null; only time is checked after the
        // loop.
        var lat: Double? = null
        var lng: Double? = null
        var locationName: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var county: String? = null
        var stationId: String? = null
        var time: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                2 -> locationName = nullableStringAdapter.fromJson(reader)
                3 -> streetName = nullableStringAdapter.fromJson(reader)
                4 -> streetNumber = nullableStringAdapter.fromJson(reader)
                5 -> postalCode = nullableStringAdapter.fromJson(reader)
                6 -> city = nullableStringAdapter.fromJson(reader)
                7 -> country = nullableStringAdapter.fromJson(reader)
                8 -> county = nullableStringAdapter.fromJson(reader)
                9 -> stationId = nullableStringAdapter.fromJson(reader)
                // time is the one field that rejects a JSON null, because a Location cannot be
                // built without it.
                10 -> time = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only city and time gives a Location whose other nine fields are null;
        // without time, missingProperty("time", "time") is thrown instead.
        return ApiRideInquiryRequest.Location(
            lat = lat,
            lng = lng,
            locationName = locationName,
            streetName = streetName,
            streetNumber = streetNumber,
            postalCode = postalCode,
            city = city,
            country = country,
            county = county,
            stationId = stationId,
            time = time ?: throw Util.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryRequest.Location?) {
        // Null is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written; null fields go out as JSON null, which the writer keeps or
        // drops according to its serializeNulls setting.
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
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
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("station_id")
        nullableStringAdapter.toJson(writer, value_.stationId)
        writer.name("time")
        instantAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
