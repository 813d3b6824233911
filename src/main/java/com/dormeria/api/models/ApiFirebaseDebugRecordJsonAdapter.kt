/*
 * Reads and writes ApiFirebaseDebugRecord as a JSON object with keys path and payload. The string
 * goes through Moshi's String adapter and the payload through whatever adapter Moshi resolves for
 * Payload. fromJson accepts keys in any order, skips unknown ones and builds the record only after
 * the object closes, so both fields must be present and non-null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFirebaseDebugRecordJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFirebaseDebugRecord>() {
    /**
     * The order sets the indices: selectName returns 0 for path and 1 for payload, matching the
     * branches below.
     */
    private val options = JsonReader.Options.of("path", "payload")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")
    /**
     * This is resolved at construction, so the Payload factory must already be registered in this
     * Moshi.
     */
    private val payloadAdapter: JsonAdapter<ApiFirebaseDebugRecord.Payload> = moshi.adapter(
        ApiFirebaseDebugRecord.Payload::class.java,
        emptySet(),
        "payload"
    )

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ApiFirebaseDebugRecord").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiFirebaseDebugRecord {
        var path: String? = null
        var payload: ApiFirebaseDebugRecord.Payload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. A repeated key overwrites, so the last one wins.
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader
                )
                -1 -> {
                    // -1 means an unlisted key. For example, in {"path":"a","x":1,...} both "x"
                    // and 1 are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here, after the whole object has been consumed.
        return ApiFirebaseDebugRecord(
            firebasePath = path ?: throw Util.missingProperty("path", "path", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFirebaseDebugRecord?) {
        // Nullable values are handled by wrapping with nullSafe(), not here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.firebasePath)
        writer.name("payload")
        // The polymorphic adapter also writes the "type" label for the payload's subclass.
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
