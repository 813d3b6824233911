/*
 * Converts ApiVenue to and from a JSON object with snake_case keys. Reading matches each key
 * against a fixed options table, fills nullable locals in whatever order keys arrive, and only
 * after the object closes checks that every required field was seen before building the venue.
 * Writing emits all thirteen keys in one fixed order. The options table, the index cases in
 * fromJson and the key names in toJson must be kept in step when a field is added or renamed.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVenueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiVenue>() {
  /**
   * Position in this list is the index selectName returns, so index 0 is "id" and 12 is
   * "venue_type"; reordering it without changing the when cases would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "county",
      "country", "formatted_street", "lat", "lng", "location_name", "postal_code", "product_id",
      "street_name", "street_number", "venue_type")

  /**
   * Shared by the six required string fields; callers turn a JSON null read through it into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  /**
   * Used for the four optional fields location_name, postal_code, street_name and street_number,
   * which may be missing or null in the JSON.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationName")

  private val venueTypeAdapter: JsonAdapter<ApiVenue.VenueType> =
      moshi.adapter(ApiVenue.VenueType::class.java, emptySet(), "venueType")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("ApiVenue").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiVenue {
    var id: String? = null
    var city: String? = null
    var county: String? = null
    var country: String? = null
    var formattedStreet: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var locationName: String? = null
    var postalCode: String? = null
    var productId: String? = null
    var streetName: String? = null
    var streetNumber: String? = null
    var venueType: ApiVenue.VenueType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the matching key's index, or -1 for any key not in the table.
      when (reader.selectName(options)) {
        // A key present with a null value fails here at once, whereas a key that never appears
        // fails only after the whole object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        2 -> county = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("county",
            "county", reader)
        3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        4 -> formattedStreet = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("formattedStreet", "formatted_street", reader)
        5 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        6 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        // Null is accepted for optional fields; if a key repeats, the later value overwrites the
        // earlier one, as with every field.
        7 -> locationName = nullableStringAdapter.fromJson(reader)
        8 -> postalCode = nullableStringAdapter.fromJson(reader)
        9 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "product_id", reader)
        10 -> streetName = nullableStringAdapter.fromJson(reader)
        11 -> streetNumber = nullableStringAdapter.fromJson(reader)
        12 -> venueType = venueTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("venueType", "venue_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the next hasNext starts on the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here was never present; the first one in this argument order
    // is reported, so a body lacking both "lat" and "venue_type" fails on lat.
    return ApiVenue(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        county = county ?: throw Util.missingProperty("county", "county", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        formattedStreet = formattedStreet ?:
            throw Util.missingProperty("formattedStreet", "formatted_street", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        locationName = locationName,
        postalCode = postalCode,
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        streetName = streetName,
        streetNumber = streetNumber,
        venueType = venueType ?: throw Util.missingProperty("venueType", "venue_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiVenue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys go out in the same order as the options table, and optional fields are handed to the
    // writer even when null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("county")
    stringAdapter.toJson(writer, value_.county)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("formatted_street")
    stringAdapter.toJson(writer, value_.formattedStreet)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("location_name")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("street_name")
    nullableStringAdapter.toJson(writer, value_.streetName)
    writer.name("street_number")
    nullableStringAdapter.toJson(writer, value_.streetNumber)
    writer.name("venue_type")
    venueTypeAdapter.toJson(writer, value_.venueType)
    writer.endObject()
  }
}
