/*
 * Maps ApiLogPayAccountRequest to JSON with ten keys: eight required strings, an optional
 * phone_number, and a required date_of_birth handled by the LocalDate adapter Moshi supplies.
 * fromJson accepts the keys in any order and skips unknown ones. It throws for a required key that
 * is null (at once) or missing (after the object closes). toJson emits every key in declaration
 * order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ApiLogPayAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLogPayAccountRequest>() {
    /**
     * Each name's position is the index selectName returns, and the branches 0 to 9 in fromJson
     * follow this order. Reordering the names without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gender", "first_name", "last_name", "email", "street", "postal_code", "city", "country", "phone_number", "date_of_birth")

    /**
     * Shared by all eight required string fields. The "gender" label is only the name given to
     * Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gender")

    /**
     * Used only for phone_number, the one nullable field in the request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * The Moshi instance must supply a LocalDate adapter, or this constructor fails. The date's
     * textual format is whatever that adapter reads and writes.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLogPayAccountRequest)"

    override fun fromJson(reader: JsonReader): ApiLogPayAccountRequest {
        var gender: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var street: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
        var phoneNumber: String? = null
        var dateOfBirth: LocalDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values are checked only for being non-null strings. Their content, such as the
                // email format or the gender value, is not validated here.
                0 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postal_code", reader)
                6 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                7 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                // phone_number may be absent or JSON null, and either leaves phoneNumber null.
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                // A JSON null date throws here. Parsing the date string itself is left to the
                // LocalDate adapter.
                9 -> dateOfBirth = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in constructor order, so with gender and email both absent the
        // error names gender.
        return ApiLogPayAccountRequest(
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postal_code", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            phoneNumber = phoneNumber,
            dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "date_of_birth", reader),
        )
    }

    /**
     * A null request throws rather than writing JSON null; wrap the adapter with nullSafe() to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ApiLogPayAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("phone_number")
        // phone_number is always named. A null number is written as null or dropped according to
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("date_of_birth")
        // The date is written by the same LocalDate adapter used in fromJson, so reading and
        // writing use one format.
        localDateAdapter.toJson(writer, value_.dateOfBirth)
        writer.endObject()
    }
}
