/*
 * Converts ApiOfferedSolution.Hop.Details to and from JSON with Moshi; it is reached from the Hop
 * adapter's details field. Only transport_type is required. direction and name are optional
 * strings that share one nullable String adapter. Unknown keys are skipped. Output always lists
 * direction, name and transport_type in that order.
 */
package com.dormeria.api.models

import com.dormeria.api.models.ApiOfferedSolution.Hop.Details
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiOfferedSolution_Hop_DetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Details>() {

  /**
   * Indices 0 to 2 of this list match the when branches in fromJson, so the order must stay in
   * step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction", "name",
      "transport_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "direction")

  private val apiPublicTransportTypeAdapter: JsonAdapter<ApiPublicTransportType> =
      moshi.adapter(ApiPublicTransportType::class.java, emptySet(), "transportType")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ApiOfferedSolution.Hop.Details").append(')')
  }

  override fun fromJson(reader: JsonReader): Details {
    var direction: String? = null
    var name: String? = null
    var transportType: ApiPublicTransportType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null direction or name both leave the local null; with a repeated key, the
        // last value wins.
        0 -> direction = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> {
          // An explicit null transport_type throws unexpectedNull here, while a missing key is
          // caught by missingProperty below.
          transportType = apiPublicTransportTypeAdapter.fromJson(reader)
          if (transportType == null) {
            throw Util.unexpectedNull("transportType", "transport_type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the only required-field check, so {} fails here with transport_type named as
    // missing.
    if (transportType == null) {
      throw Util.missingProperty("transportType", "transport_type", reader)
    } else {
      return Details(
          direction = direction,
          name = name,
          transportType = transportType
      )
    }
  }

  /**
   * A null Details throws instead of writing JSON null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    nullableStringAdapter.toJson(writer, value_.direction)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("transport_type")
    apiPublicTransportTypeAdapter.toJson(writer, value_.transportType)
    writer.endObject()
  }
}
