/*
 * Reads and writes ApiMarketingResponse as a JSON object with five required keys. fromJson stores
 * each known key into a nullable local while looping over the object's names. It builds the model
 * only after endObject, so key order does not matter. toJson writes the keys in a fixed order
 * through the same child adapters, which are fetched once from the Moshi instance at construction.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

public class ApiMarketingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMarketingResponse>() {
    /**
     * Each name's position in this list is the index selectName returns, which the when branches
     * in fromJson match, so reordering it would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
            "updated_at", "type", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * This one adapter serves both timestamps; Moshi has no built-in Instant adapter, so the given
     * Moshi instance needs one registered for construction to succeed.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "createdAt")

    private val apiAuthenticatedUserAdapter: JsonAdapter<ApiAuthenticatedUser> =
            moshi.adapter(ApiAuthenticatedUser::class.java, emptySet(), "user")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ApiMarketingResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiMarketingResponse {
        var id: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var type: String? = null
        var user: ApiAuthenticatedUser? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails here with unexpectedNull, while an
                // absent key fails only after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                2 -> updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                4 -> user = apiAuthenticatedUserAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, including nested objects or arrays, lets extra
                    // keys be ignored without breaking the read position.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears more than once keeps its last value; any key never seen throws,
        // naming both the Kotlin property and the JSON key.
        return ApiMarketingResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                    reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiMarketingResponse?) {
        if (value_ == null) {
            // Null values are rejected; a nullSafe wrapper writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        instantAdapter.toJson(writer, value_.updatedAt)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("user")
        apiAuthenticatedUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
