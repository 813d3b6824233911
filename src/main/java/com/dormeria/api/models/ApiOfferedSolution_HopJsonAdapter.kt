/*
 * Converts ApiOfferedSolution.Hop to and from a JSON object with Moshi, and maps snake_case keys
 * such as transport_mode to Kotlin properties. The constructor asks the supplied Moshi for one
 * delegate adapter per value type, once. fromJson and toJson then reuse those adapters, so the
 * single ApiLocation adapter serves both from and to. Reading collects keys in any order into
 * nullable locals and skips unknown keys. A Hop is built only after transport_mode, from, to and
 * duration are all confirmed present. Writing always emits all seven keys in a fixed order.
 */
package com.dormeria.api.models

import com.dormeria.api.models.ApiOfferedSolution.Hop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiOfferedSolution_HopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Hop>() {

  /**
   * The position of each name is the number selectName returns in fromJson, so reordering this
   * list without renumbering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transport_mode", "from", "to",
      "track", "duration", "vehicle", "details")

  private val transportModeAdapter: JsonAdapter<Hop.TransportMode> =
      moshi.adapter(Hop.TransportMode::class.java, emptySet(), "transportMode")

  private val apiLocationAdapter: JsonAdapter<ApiLocation> =
      moshi.adapter(ApiLocation::class.java, emptySet(), "from")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "track")

  /**
   * Int::class.javaPrimitiveType resolves Moshi's built-in adapter for primitive int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")

  private val nullableApiVehicleAdapter: JsonAdapter<ApiVehicle?> =
      moshi.adapter(ApiVehicle::class.java, emptySet(), "vehicle")

  private val nullableDetailsAdapter: JsonAdapter<Hop.Details?> =
      moshi.adapter(Hop.Details::class.java, emptySet(), "details")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiOfferedSolution.Hop").append(')')
  }

  /**
   * Each branch only assigns, so a repeated key keeps its last value; for example
   * {"duration":5,"duration":7} yields duration 7.
   */
  override fun fromJson(reader: JsonReader): Hop {
    var transportMode: Hop.TransportMode? = null
    var from: ApiLocation? = null
    var to: ApiLocation? = null
    var track: String? = null
    var duration: Int? = null
    var vehicle: ApiVehicle? = null
    var details: Hop.Details? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          transportMode = transportModeAdapter.fromJson(reader)
          // A required key given an explicit JSON null fails here with unexpectedNull, which is a
          // different error from a key that is absent, handled after the loop.
          if (transportMode == null) {
            throw Util.unexpectedNull("transportMode", "transport_mode", reader)
          }
        }
        1 -> {
          from = apiLocationAdapter.fromJson(reader)
          if (from == null) {
            throw Util.unexpectedNull("from", "from", reader)
          }
        }
        2 -> {
          to = apiLocationAdapter.fromJson(reader)
          if (to == null) {
            throw Util.unexpectedNull("to", "to", reader)
          }
        }
        // track, vehicle and details accept an explicit null or a missing key alike, and both end
        // up as null in the Hop.
        3 -> track = nullableStringAdapter.fromJson(reader)
        4 -> {
          duration = intAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
        }
        5 -> vehicle = nullableApiVehicleAdapter.fromJson(reader)
        6 -> details = nullableDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in this order, so the first absent required key is reported; an object containing
    // only "track" fails naming transport_mode.
    if (transportMode == null) {
      throw Util.missingProperty("transportMode", "transport_mode", reader)
    } else if (from == null) {
      throw Util.missingProperty("from", "from", reader)
    } else if (to == null) {
      throw Util.missingProperty("to", "to", reader)
    } else if (duration == null) {
      throw Util.missingProperty("duration", "duration", reader)
    } else {
      return Hop(
          transportMode = transportMode,
          from = from,
          to = to,
          track = track,
          duration = duration,
          vehicle = vehicle,
          details = details
      )
    }
  }

  /**
   * A null Hop throws instead of writing JSON null, and callers needing that wrap this adapter
   * with nullSafe(). Whether null track, vehicle or details appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Hop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transport_mode")
    transportModeAdapter.toJson(writer, value_.transportMode)
    writer.name("from")
    apiLocationAdapter.toJson(writer, value_.from)
    writer.name("to")
    apiLocationAdapter.toJson(writer, value_.to)
    writer.name("track")
    nullableStringAdapter.toJson(writer, value_.track)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("vehicle")
    nullableApiVehicleAdapter.toJson(writer, value_.vehicle)
    writer.name("details")
    nullableDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
