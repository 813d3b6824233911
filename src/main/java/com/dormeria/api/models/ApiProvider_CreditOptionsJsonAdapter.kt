/*
 * Reads and writes a provider's credit options as a JSON object whose single key "packages" holds
 * a list of offered credit packages. Each list element goes through the adapter Moshi resolves for
 * that list type. fromJson collects the key, skips any unknown ones, and builds the object only
 * after the closing brace; toJson writes the key back under the same name.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProvider_CreditOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProvider.CreditOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packages")

    private val listOfApiOfferedCreditPackageAdapter: JsonAdapter<List<ApiOfferedCreditPackage>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiOfferedCreditPackage::class.java), emptySet(), "packages")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProvider.CreditOptions)"

    override fun fromJson(reader: JsonReader): ApiProvider.CreditOptions {
        var packages: List<ApiOfferedCreditPackage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "packages" fails here, and an absent key fails after the loop,
                // so the resulting list is never null.
                0 -> packages = listOfApiOfferedCreditPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packages", "packages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProvider.CreditOptions(
            packages = packages ?: throw Util.missingProperty("packages", "packages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProvider.CreditOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packages")
        listOfApiOfferedCreditPackageAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }
}
