/*
 * Reads and writes ApiRideOptions.Passenger as a JSON object holding a list of passenger type
 * options and four boolean flags. Every member is required: fromJson throws at once when one
 * arrives as null. Once the object is closed, it throws for the first one still missing, in
 * constructor order. Unknown keys are skipped whole. toJson writes the five keys in options order
 * and hands the list to an adapter that reads each element with the PassengerTypeOption adapter.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRideOptions_PassengerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideOptions.Passenger>() {
    /**
     * Positions 0 to 4 map, in the when below, to passengerTypes, bahncard, bluebadge,
     * publicTransportTicket and nameRequiredIfNoPublicTransportTicket.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passenger_types", "bahncard", "bluebadge", "public_transport_ticket", "name_required_if_no_public_transport_ticket")

    /**
     * Types.newParameterizedType builds List<PassengerTypeOption> so that Moshi can look up a list
     * adapter for that element type.
     */
    private val listOfPassengerTypeOptionAdapter: JsonAdapter<List<ApiRideOptions.PassengerTypeOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideOptions.PassengerTypeOption::class.java), emptySet(), "passengerTypes")

    /**
     * Shared by all four boolean flags, even though the name passed is only the first flag's.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "bahncard")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideOptions.Passenger)"

    override fun fromJson(reader: JsonReader): ApiRideOptions.Passenger {
        var passengerTypes: List<ApiRideOptions.PassengerTypeOption>? = null
        var bahncard: Boolean? = null
        var bluebadge: Boolean? = null
        var publicTransportTicket: Boolean? = null
        var nameRequiredIfNoPublicTransportTicket: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array is accepted and gives an empty list; only null is rejected.
                0 -> passengerTypes = listOfPassengerTypeOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerTypes", "passenger_types", reader)
                1 -> bahncard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bahncard", "bahncard", reader)
                2 -> bluebadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bluebadge", "bluebadge", reader)
                3 -> publicTransportTicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicTransportTicket", "public_transport_ticket", reader)
                4 -> nameRequiredIfNoPublicTransportTicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRequiredIfNoPublicTransportTicket", "name_required_if_no_public_transport_ticket", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only passenger_types and bahncard fails on bluebadge, the first
        // unset value in argument order.
        return ApiRideOptions.Passenger(
            passengerTypes = passengerTypes ?: throw Util.missingProperty("passengerTypes", "passenger_types", reader),
            bahncard = bahncard ?: throw Util.missingProperty("bahncard", "bahncard", reader),
            bluebadge = bluebadge ?: throw Util.missingProperty("bluebadge", "bluebadge", reader),
            publicTransportTicket = publicTransportTicket ?: throw Util.missingProperty("publicTransportTicket", "public_transport_ticket", reader),
            nameRequiredIfNoPublicTransportTicket = nameRequiredIfNoPublicTransportTicket ?: throw Util.missingProperty("nameRequiredIfNoPublicTransportTicket", "name_required_if_no_public_transport_ticket", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideOptions.Passenger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passenger_types")
        listOfPassengerTypeOptionAdapter.toJson(writer, value_.passengerTypes)
        writer.name("bahncard")
        booleanAdapter.toJson(writer, value_.bahncard)
        writer.name("bluebadge")
        booleanAdapter.toJson(writer, value_.bluebadge)
        writer.name("public_transport_ticket")
        booleanAdapter.toJson(writer, value_.publicTransportTicket)
        writer.name("name_required_if_no_public_transport_ticket")
        booleanAdapter.toJson(writer, value_.nameRequiredIfNoPublicTransportTicket)
        writer.endObject()
    }
}
