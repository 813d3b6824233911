/*
 * Converts one mobile ticket entry between JSON and ApiRideResponse.Ticket.MobileTicketData. Both
 * of its fields are required strings read and written through a single non-null String delegate.
 * fromJson checks that both were seen only after the object ends.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideResponse_Ticket_MobileTicketDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Ticket.MobileTicketData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("purchase_id", "customer_code")

    /**
     * Serves both purchaseId and customerCode; the label "purchaseId" only names the adapter
     * request and does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Ticket.MobileTicketData)"

    /**
     * Both keys are required. {"purchase_id": "p"} throws a missing-property error for
     * customerCode after the object ends, while "customer_code": null throws as soon as it is
     * read. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Ticket.MobileTicketData {
        var purchaseId: String? = null
        var customerCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseId", "purchase_id", reader)
                1 -> customerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerCode", "customer_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Ticket.MobileTicketData(
            purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId", "purchase_id", reader),
            customerCode = customerCode ?: throw Util.missingProperty("customerCode", "customer_code", reader),
        )
    }

    /**
     * Writes purchase_id and then customer_code, neither of which can be null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Ticket.MobileTicketData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_id")
        stringAdapter.toJson(writer, value_.purchaseId)
        writer.name("customer_code")
        stringAdapter.toJson(writer, value_.customerCode)
        writer.endObject()
    }
}
