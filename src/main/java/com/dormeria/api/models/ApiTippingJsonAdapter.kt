/*
 * Converts ApiTipping to and from JSON. All four keys, the custom minimum and the three fixed
 * amounts, are required nested ApiMoney objects. One ApiMoney adapter, looked up once, decodes and
 * encodes every one of them. fromJson accepts the keys in any order, skips unknown ones, then
 * after endObject throws for the first required key that was absent. toJson writes the four keys
 * in declaration order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTippingJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTipping>() {
    private val options: JsonReader.Options = JsonReader.Options.of("custom_minimum_amount", "first_fixed_amount", "second_fixed_amount", "third_fixed_amount")

    /**
     * The lookup names customMinimumAmount only for Moshi's error message, but the adapter is
     * reused for all four amounts.
     */
    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java, emptySet(), "customMinimumAmount")

    override fun toString(): String = "GeneratedJsonAdapter(ApiTipping)"

    override fun fromJson(reader: JsonReader): ApiTipping {
        var customMinimumAmount: ApiMoney? = null
        var firstFixedAmount: ApiMoney? = null
        var secondFixedAmount: ApiMoney? = null
        var thirdFixedAmount: ApiMoney? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each amount is decoded on its own, and their relative sizes play no part in
                // parsing.
                0 -> customMinimumAmount = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customMinimumAmount", "custom_minimum_amount", reader)
                1 -> firstFixedAmount = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstFixedAmount", "first_fixed_amount", reader)
                2 -> secondFixedAmount = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondFixedAmount", "second_fixed_amount", reader)
                // A null for any amount throws JsonDataException at once, naming the property and
                // its snake_case key.
                3 -> thirdFixedAmount = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdFixedAmount", "third_fixed_amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so an object with only first_fixed_amount reports
        // custom_minimum_amount as missing.
        return ApiTipping(
            customMinimumAmount = customMinimumAmount ?: throw Util.missingProperty("customMinimumAmount", "custom_minimum_amount", reader),
            firstFixedAmount = firstFixedAmount ?: throw Util.missingProperty("firstFixedAmount", "first_fixed_amount", reader),
            secondFixedAmount = secondFixedAmount ?: throw Util.missingProperty("secondFixedAmount", "second_fixed_amount", reader),
            thirdFixedAmount = thirdFixedAmount ?: throw Util.missingProperty("thirdFixedAmount", "third_fixed_amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTipping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("custom_minimum_amount")
        apiMoneyAdapter.toJson(writer, value_.customMinimumAmount)
        writer.name("first_fixed_amount")
        apiMoneyAdapter.toJson(writer, value_.firstFixedAmount)
        writer.name("second_fixed_amount")
        apiMoneyAdapter.toJson(writer, value_.secondFixedAmount)
        writer.name("third_fixed_amount")
        apiMoneyAdapter.toJson(writer, value_.thirdFixedAmount)
        writer.endObject()
    }
}
