/*
 * Converts a ride inquiry answer between its JSON object and ApiRideInquiryResponse. The
 * constructor fetches one adapter per member from the Moshi instance, and each member is handed to
 * its adapter. fromJson walks the keys in any order, stores the values in local nullable slots,
 * skips unknown keys, and builds the object only after endObject. A JSON null fails at once, and
 * an absent key fails at the end; both throw an exception naming the Kotlin property and the JSON
 * key. toJson writes all three keys in a fixed order and refuses a null value.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRideInquiryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryResponse>() {
    /**
     * selectName returns the index of a matched key in this list: "availability" is 0,
     * "constraints" 1 and "assistances" 2, and the when below relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availability", "constraints", "assistances")

    private val availabilityAdapter: JsonAdapter<ApiRideInquiryResponse.Availability> = moshi.adapter(ApiRideInquiryResponse.Availability::class.java, emptySet(), "availability")

    private val constraintsAdapter: JsonAdapter<ApiRideInquiryResponse.Constraints> = moshi.adapter(ApiRideInquiryResponse.Constraints::class.java, emptySet(), "constraints")

    /**
     * The parameterized List<Assistance> type makes Moshi supply a list adapter that reads each
     * element with its adapter for Assistance.
     */
    private val listOfAssistanceAdapter: JsonAdapter<List<ApiRideInquiryResponse.Assistance>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideInquiryResponse.Assistance::class.java), emptySet(), "assistances")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryResponse)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryResponse {
        var availability: ApiRideInquiryResponse.Availability? = null
        var constraints: ApiRideInquiryResponse.Constraints? = null
        var assistances: List<ApiRideInquiryResponse.Assistance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> availability = availabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability", "availability", reader)
                1 -> constraints = constraintsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("constraints", "constraints", reader)
                2 -> assistances = listOfAssistanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assistances", "assistances", reader)
                -1 -> {
                    // An unknown key gives -1. Skipping both the name and its whole value, however
                    // nested, leaves the reader at the next key. A key seen twice simply
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideInquiryResponse(
            availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
            constraints = constraints ?: throw Util.missingProperty("constraints", "constraints", reader),
            assistances = assistances ?: throw Util.missingProperty("assistances", "assistances", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.name("constraints")
        constraintsAdapter.toJson(writer, value_.constraints)
        writer.name("assistances")
        listOfAssistanceAdapter.toJson(writer, value_.assistances)
        writer.endObject()
    }
}
