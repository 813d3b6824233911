/*
 * Converts ApiStation to and from a JSON object of fourteen keys. Only id, lat and lng are
 * required; the address parts, description, avatar, schedule URL and transport-type list may each
 * be null or absent. fromJson reads keys in any order into nullable locals, dispatching on the
 * index selectName finds, and builds the station after endObject, where missing required keys
 * raise errors. toJson writes all fourteen keys back in declaration order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiStationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStation>() {
    /**
     * The when branches in fromJson rely on these positions, from 0 for id to 13 for
     * public_transport_types, so the list and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lat", "lng", "location_name", "street_name", "street_number", "postal_code", "city", "county", "country", "description", "avatar", "public_transport_schedule_url", "public_transport_types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The primitive double adapter is shared by lat and lng and is looked up once per adapter
     * instance, not once per read.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    /**
     * One nullable String adapter covers the nine optional text keys: location_name through
     * description, plus public_transport_schedule_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")

    private val nullableApiAvatarAdapter: JsonAdapter<ApiAvatar?> = moshi.adapter(ApiAvatar::class.java, emptySet(), "avatar")

    /**
     * Types.newParameterizedType builds the List<ApiPublicTransportType> type, so Moshi supplies
     * its collection adapter, which decodes each array element with the element type's adapter.
     */
    private val nullableListOfApiPublicTransportTypeAdapter: JsonAdapter<List<ApiPublicTransportType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPublicTransportType::class.java), emptySet(), "publicTransportTypes")

    override fun toString(): String = "GeneratedJsonAdapter(ApiStation)"

    override fun fromJson(reader: JsonReader): ApiStation {
        var id: String? = null
        // lat and lng are boxed nullable locals, so an absent coordinate is detected instead of
        // being read as 0.0.
        var lat: Double? = null
        var lng: Double? = null
        var locationName: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var county: String? = null
        var country: String? = null
        var description: String? = null
        var avatar: ApiAvatar? = null
        var publicTransportScheduleUrl: String? = null
        var publicTransportTypes: List<ApiPublicTransportType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null coordinate throws, but a real 0.0 is accepted, so a station on the
                // equator or the prime meridian parses normally.
                1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                2 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                3 -> locationName = nullableStringAdapter.fromJson(reader)
                4 -> streetName = nullableStringAdapter.fromJson(reader)
                5 -> streetNumber = nullableStringAdapter.fromJson(reader)
                6 -> postalCode = nullableStringAdapter.fromJson(reader)
                7 -> city = nullableStringAdapter.fromJson(reader)
                8 -> county = nullableStringAdapter.fromJson(reader)
                9 -> country = nullableStringAdapter.fromJson(reader)
                10 -> description = nullableStringAdapter.fromJson(reader)
                11 -> avatar = nullableApiAvatarAdapter.fromJson(reader)
                12 -> publicTransportScheduleUrl = nullableStringAdapter.fromJson(reader)
                // An absent or null list leaves publicTransportTypes null, while an empty array
                // gives an empty list, so the two cases stay distinct.
                13 -> publicTransportTypes = nullableListOfApiPublicTransportTypeAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves unknown names unconsumed, so each one is skipped with its
                    // value and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order id, lat, lng. For example, an object with only
        // lat 1.0 and lng 2.0 fails naming id.
        return ApiStation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            locationName = locationName,
            streetName = streetName,
            streetNumber = streetNumber,
            postalCode = postalCode,
            city = city,
            county = county,
            country = country,
            description = description,
            avatar = avatar,
            publicTransportScheduleUrl = publicTransportScheduleUrl,
            publicTransportTypes = publicTransportTypes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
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
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("avatar")
        nullableApiAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("public_transport_schedule_url")
        nullableStringAdapter.toJson(writer, value_.publicTransportScheduleUrl)
        writer.name("public_transport_types")
        // A null list becomes writer.nullValue, which Moshi omits along with its key unless
        // serializeNulls is on. An empty list is written as an empty array.
        nullableListOfApiPublicTransportTypeAdapter.toJson(writer, value_.publicTransportTypes)
        writer.endObject()
    }
}
