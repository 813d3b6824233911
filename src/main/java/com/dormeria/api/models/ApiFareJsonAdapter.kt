/*
 * Maps ApiFare to a JSON object with five keys, fetching one adapter per field from Moshi at
 * construction. The Moshi instance must therefore supply adapters for ApiMoney and
 * BookingPriceType. fromJson fills nullable locals key by key in any order, then builds ApiFare,
 * throwing for any required key that was absent. Only final_price may be missing or null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFareJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFare>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order. Inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "booking_price", "booking_price_type", "final_price", "show_custom_message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "version")

    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java, emptySet(), "bookingPrice")

    private val bookingPriceTypeAdapter: JsonAdapter<ApiFare.BookingPriceType> = moshi.adapter(ApiFare.BookingPriceType::class.java, emptySet(), "bookingPriceType")

    /**
     * This is the same ApiMoney type as bookingPrice. The difference is that fromJson accepts null
     * from this adapter.
     */
    private val nullableApiMoneyAdapter: JsonAdapter<ApiMoney?> = moshi.adapter(ApiMoney::class.java, emptySet(), "finalPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showCustomMessage")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFare)"

    override fun fromJson(reader: JsonReader): ApiFare {
        var version: Int? = null
        var bookingPrice: ApiMoney? = null
        var bookingPriceType: ApiFare.BookingPriceType? = null
        var finalPrice: ApiMoney? = null
        var showCustomMessage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null throws immediately. For example, "version": null
                // fails here rather than at the missing-key check after the loop.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> bookingPrice = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingPrice", "booking_price", reader)
                2 -> bookingPriceType = bookingPriceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingPriceType", "booking_price_type", reader)
                // final_price given as null and final_price absent both leave finalPrice null.
                3 -> finalPrice = nullableApiMoneyAdapter.fromJson(reader)
                4 -> showCustomMessage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCustomMessage", "show_custom_message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only after endObject, in constructor order. With
        // version and booking_price both absent, the error names version.
        return ApiFare(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            bookingPrice = bookingPrice ?: throw Util.missingProperty("bookingPrice", "booking_price", reader),
            bookingPriceType = bookingPriceType ?: throw Util.missingProperty("bookingPriceType", "booking_price_type", reader),
            finalPrice = finalPrice,
            showCustomMessage = showCustomMessage ?: throw Util.missingProperty("showCustomMessage", "show_custom_message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("booking_price")
        apiMoneyAdapter.toJson(writer, value_.bookingPrice)
        writer.name("booking_price_type")
        bookingPriceTypeAdapter.toJson(writer, value_.bookingPriceType)
        // final_price is always named. A null value is written or dropped according to the
        // writer's serializeNulls setting.
        writer.name("final_price")
        nullableApiMoneyAdapter.toJson(writer, value_.finalPrice)
        writer.name("show_custom_message")
        booleanAdapter.toJson(writer, value_.showCustomMessage)
        writer.endObject()
    }
}
