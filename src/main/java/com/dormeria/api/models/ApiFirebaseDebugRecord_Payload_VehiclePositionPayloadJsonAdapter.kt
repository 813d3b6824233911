/*
 * Converts a vehicle position payload between a JSON object and
 * ApiFirebaseDebugRecord.Payload.VehiclePositionPayload with Moshi, passing all four string fields
 * through one shared String adapter. fromJson matches each key against the options table by index,
 * keeps values in nullable locals while reading, and only after endObject constructs the payload,
 * throwing on any field that is missing. A JSON null for a known key throws at once rather than
 * waiting for the end of the object. toJson emits the same four key names that fromJson
 * recognises, so its output can be read back by this adapter.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiFirebaseDebugRecord_Payload_VehiclePositionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiFirebaseDebugRecord.Payload.VehiclePositionPayload>() {
  /**
   * The positions must stay in step with the when branches: 0 is debug_id, 1 is encrypted_gcm, 2
   * is iv_gcm and 3 is tag_gcm.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("debug_id", "encrypted_gcm",
      "iv_gcm", "tag_gcm")

  /**
   * One String adapter serves every field; Kotlin property names such as encrypted differ from the
   * JSON keys such as encrypted_gcm.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "debugId")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("ApiFirebaseDebugRecord.Payload.VehiclePositionPayload").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiFirebaseDebugRecord.Payload.VehiclePositionPayload {
    var debugId: String? = null
    var encrypted: String? = null
    var iv: String? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and their name and value are skipped. Duplicates of a known key
      // keep the last value read.
      when (reader.selectName(options)) {
        0 -> debugId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("debugId", "debug_id", reader)
        1 -> encrypted = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("encrypted", "encrypted_gcm", reader)
        2 -> iv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv_gcm",
            reader)
        3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag_gcm",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis check names both the property and its JSON key in the error; for example, an
    // object lacking iv_gcm fails here.
    return ApiFirebaseDebugRecord.Payload.VehiclePositionPayload(
        debugId = debugId ?: throw Util.missingProperty("debugId", "debug_id", reader),
        encrypted = encrypted ?: throw Util.missingProperty("encrypted", "encrypted_gcm", reader),
        iv = iv ?: throw Util.missingProperty("iv", "iv_gcm", reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag_gcm", reader)
    )
  }

  override
      /**
       * Throws on null rather than writing JSON null, then writes all four keys in the same order
       * as the options table.
       */
      fun toJson(writer: JsonWriter, value_: ApiFirebaseDebugRecord.Payload.VehiclePositionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("debug_id")
    stringAdapter.toJson(writer, value_.debugId)
    writer.name("encrypted_gcm")
    stringAdapter.toJson(writer, value_.encrypted)
    writer.name("iv_gcm")
    stringAdapter.toJson(writer, value_.iv)
    writer.name("tag_gcm")
    stringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
