/*
 * Maps ApiTip to and from a JSON object with two required keys: id as a string and amount as a
 * nested ApiMoney handled by Moshi's adapter for that type. Keys may come in any order, and
 * unknown ones are skipped. toJson writes id, then amount.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTipJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Errors inside the nested amount object come from the ApiMoney adapter, not from this class.
     */
    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(ApiTip)"

    override fun fromJson(reader: JsonReader): ApiTip {
        var id: String? = null
        var amount: ApiMoney? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null amount throws right away. An amount key that never appears throws once
                // the object is closed.
                1 -> amount = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiTip(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        apiMoneyAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
