/*
 * Moshi adapter that reads Uri values from JSON strings and writes them back as strings. JSON null
 * maps to a null Uri and back.
 */
package com.dormeria.api.retrofit

import android.net.Uri

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class JsonUriAdapter : JsonAdapter<Uri>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Uri? =
            reader.readJsonValue()?.let { value ->
                check(value is String) { "expected raw value type is String, actual type: ${value.javaClass}" }
                // Any non-string JSON value, such as a number or object, fails the check above
                // with an IllegalStateException before parsing.
                Uri.parse(value)
            }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Uri?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }
}
