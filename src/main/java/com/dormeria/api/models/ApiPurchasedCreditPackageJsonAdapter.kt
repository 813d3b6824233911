/*
 * Converts ApiPurchasedCreditPackage to and from a JSON object whose only key is "balance". The
 * nested value is handled by the ApiMoney adapter that the given Moshi instance supplies at
 * construction. fromJson walks the object, keeps the last "balance" it sees, skips any other key,
 * and fails if the key is absent or null. toJson writes back that single key.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi generated adapter.
 *
 * @see com.dormeria.api.models.ApiPurchasedCreditPackage
 */
public class ApiPurchasedCreditPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPurchasedCreditPackage>() {
    /**
     * selectName returns an index into this list, so "balance" is index 0, and the when branch in
     * fromJson relies on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance")

    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java,
            emptySet(), "balance")

    public override fun toString(): String =
            buildString(47) {
                append("GeneratedJsonAdapter(")
                append("ApiPurchasedCreditPackage")
                append(')')
            }

    public override fun fromJson(reader: JsonReader): ApiPurchasedCreditPackage {
        var balance: ApiMoney? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than counting as absent; a repeated key
                    // overwrites the earlier value.
                    balance = apiMoneyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("balance", "balance", reader)
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; skipping both the name and
                    // its value lets extra server fields through without error.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        // endObject consumes the closing brace, so the reader is positioned at the next value
        // before the missing-key check runs.
        reader.endObject()
        return ApiPurchasedCreditPackage(
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ApiPurchasedCreditPackage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        apiMoneyAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
