/*
 * Turns ApiCancellationRequest into a JSON object with ride_version, code and
 * cancellation_statement_id, and back. The first two are required, so reading throws when either
 * is missing or null. cancellation_statement_id is optional and becomes null when it is absent or
 * null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCancellationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCancellationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ride_version", "code", "cancellation_statement_id")

    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter, which reads a JSON
     * number into a Kotlin Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rideVersion")

    /**
     * stringAdapter and nullableStringAdapter come from the same String lookup; only the null
     * checks below differ between the required code and the optional statement id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cancellationStatementId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCancellationRequest)"

    override fun fromJson(reader: JsonReader): ApiCancellationRequest {
        var rideVersion: Int? = null
        var code: String? = null
        var cancellationStatementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ride_version is caught here, while a key that never arrives is
                // caught later when the object is built.
                0 -> rideVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideVersion", "ride_version", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> cancellationStatementId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiCancellationRequest(
            rideVersion = rideVersion ?: throw Util.missingProperty("rideVersion", "ride_version", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            cancellationStatementId = cancellationStatementId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCancellationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_version")
        intAdapter.toJson(writer, value_.rideVersion)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("cancellation_statement_id")
        // The key is written even when the id is null; whether it appears in the output then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cancellationStatementId)
        writer.endObject()
    }
}
