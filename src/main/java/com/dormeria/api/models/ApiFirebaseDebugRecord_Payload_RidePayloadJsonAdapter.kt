/*
 * Converts a ride payload between a JSON object and ApiFirebaseDebugRecord.Payload.RidePayload
 * with Moshi, reusing one String adapter for all three fields. fromJson accepts keys in any order,
 * matches each one by index against the options table, stores it in a local slot and builds the
 * object once the whole object has been read. toJson writes the same three keys in a fixed order.
 * Both directions reject null: a JSON null value or an absent key when reading, and a null value
 * passed in for writing.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiFirebaseDebugRecord_Payload_RidePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiFirebaseDebugRecord.Payload.RidePayload>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is updated_at, 1 is
   * randomized_value and 2 is debug_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated_at",
      "randomized_value", "debug_id")

  /**
   * Non-null fields still get this adapter's null result for a JSON null, so the read branches
   * must check for null themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "updatedAt")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ApiFirebaseDebugRecord.Payload.RidePayload").append(')')
      }

  override fun fromJson(reader: JsonReader): ApiFirebaseDebugRecord.Payload.RidePayload {
    var updatedAt: String? = null
    var randomizedValue: String? = null
    var debugId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1 and is skipped. A repeated known key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updatedAt", "updated_at", reader)
        1 -> randomizedValue = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("randomizedValue", "randomized_value", reader)
        2 -> debugId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("debugId", "debug_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A slot still null here means its key never appeared; for example,
    // {"updated_at":"x","debug_id":"y"} fails on randomized_value.
    return ApiFirebaseDebugRecord.Payload.RidePayload(
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        randomizedValue = randomizedValue ?: throw Util.missingProperty("randomizedValue",
            "randomized_value", reader),
        debugId = debugId ?: throw Util.missingProperty("debugId", "debug_id", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrapping this adapter with
   * nullSafe() handles that case before it gets here.
   */
  override fun toJson(writer: JsonWriter, value_: ApiFirebaseDebugRecord.Payload.RidePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("randomized_value")
    stringAdapter.toJson(writer, value_.randomizedValue)
    writer.name("debug_id")
    stringAdapter.toJson(writer, value_.debugId)
    writer.endObject()
  }
}
