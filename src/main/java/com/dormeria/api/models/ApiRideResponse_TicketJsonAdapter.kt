/*
 * Converts a ride's ticket between JSON and ApiRideResponse.Ticket. ticket_url is required and
 * read with a non-null String delegate, host is optional and read with a nullable one, and
 * mobile_ticket_data is an optional list whose elements Moshi converts with the MobileTicketData
 * adapter. fromJson validates ticket_url only after the whole object is read.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRideResponse_TicketJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Ticket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ticket_url", "host", "mobile_ticket_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ticketUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "host")

    /**
     * Both the list and, by its declared type, its elements are nullable. A missing or null
     * "mobile_ticket_data" leaves the property null, which is different from an empty array giving
     * an empty list.
     */
    private val nullableListOfMobileTicketDataAdapter: JsonAdapter<List<ApiRideResponse.Ticket.MobileTicketData?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideResponse.Ticket.MobileTicketData::class.java), emptySet(), "mobileTicketData")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Ticket)"

    /**
     * Only ticket_url is required: {"host": "h"} throws a missing-property error after the object
     * ends, and "ticket_url": null throws while reading. Unknown keys are skipped, and repeated
     * keys keep their last value.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Ticket {
        var ticketUrl: String? = null
        var host: String? = null
        var mobileTicketData: List<ApiRideResponse.Ticket.MobileTicketData?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketUrl", "ticket_url", reader)
                1 -> host = nullableStringAdapter.fromJson(reader)
                2 -> mobileTicketData = nullableListOfMobileTicketDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Ticket(
            ticketUrl = ticketUrl ?: throw Util.missingProperty("ticketUrl", "ticket_url", reader),
            host = host,
            mobileTicketData = mobileTicketData,
        )
    }

    /**
     * Writes the three keys in options order, with host and mobile_ticket_data possibly null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_url")
        stringAdapter.toJson(writer, value_.ticketUrl)
        writer.name("host")
        nullableStringAdapter.toJson(writer, value_.host)
        writer.name("mobile_ticket_data")
        nullableListOfMobileTicketDataAdapter.toJson(writer, value_.mobileTicketData)
        writer.endObject()
    }
}
