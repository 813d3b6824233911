/*
 * Reads and writes ApiOfferedCreditPackage as a JSON object with the required keys cost and value.
 * A single ApiMoney adapter from Moshi decodes both keys. fromJson gathers the fields into
 * nullable locals regardless of key order and checks them only after the object ends. toJson
 * always writes cost, then value.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiOfferedCreditPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiOfferedCreditPackage>() {
    /**
     * Position in this list is the branch number matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "value")

    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java,
            emptySet(), "cost")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ApiOfferedCreditPackage").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiOfferedCreditPackage {
        var cost: ApiMoney? = null
        var `value`: ApiMoney? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cost = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
                        reader)
                // Errors for this key report the property name as value__, not value.
                1 -> `value` = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; a key never seen throws missingProperty.
        return ApiOfferedCreditPackage(
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            `value` = `value` ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiOfferedCreditPackage?) {
        // Null is rejected here; wrapping the adapter with nullSafe makes it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        apiMoneyAdapter.toJson(writer, value_.cost)
        writer.name("value")
        apiMoneyAdapter.toJson(writer, value_.`value`)
        writer.endObject()
    }
}
