/*
 * Converts ApiMoney to and from a JSON object with an integer amount and a currency string.
 * fromJson collects both values in nullable locals while reading. It then passes them to the
 * ApiMoney constructor and throws if either key was absent. toJson writes amount before currency.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMoneyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMoney>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    /**
     * javaPrimitiveType asks Moshi for its primitive int adapter, which reads a JSON number that
     * must fit an Int exactly, so a fractional or out-of-range amount fails decoding rather than
     * being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(ApiMoney)"

    override fun fromJson(reader: JsonReader): ApiMoney {
        var amount: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // E.g. {"amount": 1250, "currency": "EUR"} gives amount 1250, while an amount of
                // 12.5 makes the int adapter throw before any assignment.
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiMoney(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMoney?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
