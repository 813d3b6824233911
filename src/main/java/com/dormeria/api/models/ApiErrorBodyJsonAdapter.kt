/*
 * Reads and writes ApiErrorBody as a JSON object with one key, "api_errors". Its array goes to a
 * list adapter obtained from Moshi, so each element is decoded by whatever adapter Moshi supplies
 * for ApiError. Unknown keys are skipped.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("api_errors")

    /**
     * The parameterized List<ApiError> type makes Moshi build a collection adapter that calls the
     * ApiError adapter once per element.
     */
    private val listOfApiErrorAdapter: JsonAdapter<List<ApiErrorBody.ApiError>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiErrorBody.ApiError::class.java), emptySet(), "apiErrors")

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorBody)"

    override fun fromJson(reader: JsonReader): ApiErrorBody {
        var apiErrors: List<ApiErrorBody.ApiError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws at once, while an empty array gives an empty list.
                // If the key appears twice, the later array replaces the earlier one.
                0 -> apiErrors = listOfApiErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiErrors", "api_errors", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "api_errors" fails here, only after the whole object has been consumed.
        return ApiErrorBody(
            apiErrors = apiErrors ?: throw Util.missingProperty("apiErrors", "api_errors", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiErrorBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_errors")
        listOfApiErrorAdapter.toJson(writer, value_.apiErrors)
        writer.endObject()
    }
}
