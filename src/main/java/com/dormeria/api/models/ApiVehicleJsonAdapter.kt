/*
 * Maps a vehicle to and from its JSON object. id, seats and storage_spaces are required, while the
 * descriptive strings, avatar, fuel type and operator may be null or absent. Reading collects each
 * key into a nullable local and skips unknown ones, then checks the required ones once the object
 * closes. Writing emits the ten keys in declaration order, with the avatar nested through its own
 * adapter.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVehicle>() {
    /**
     * selectName returns the position in this list, and the when in fromJson relies on it: index 5
     * is seats and 6 is storage_spaces.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "license_plate", "manufacturer", "model", "seats", "storage_spaces", "avatar", "fuel_type", "operator_name")

    /**
     * Both String adapters come from the same type lookup. Only the nullable one's callers accept
     * a null, and id rejects it at its branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seats")

    private val nullableApiAvatarAdapter: JsonAdapter<ApiAvatar?> = moshi.adapter(ApiAvatar::class.java, emptySet(), "avatar")

    override fun toString(): String = "GeneratedJsonAdapter(ApiVehicle)"

    override fun fromJson(reader: JsonReader): ApiVehicle {
        var id: String? = null
        var nickname: String? = null
        var licensePlate: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var seats: Int? = null
        var storageSpaces: Int? = null
        var avatar: ApiAvatar? = null
        var fuelType: String? = null
        var operatorName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id reads as null and becomes an error naming id and its key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> licensePlate = nullableStringAdapter.fromJson(reader)
                3 -> manufacturer = nullableStringAdapter.fromJson(reader)
                4 -> model = nullableStringAdapter.fromJson(reader)
                // Moshi's int reading rejects a fraction such as 2.5 or a number outside Int's
                // range, so seats must be a whole Int.
                5 -> seats = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
                // The error names both spellings, storageSpaces and storage_spaces, so a message
                // maps back to the JSON key.
                6 -> storageSpaces = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageSpaces", "storage_spaces", reader)
                7 -> avatar = nullableApiAvatarAdapter.fromJson(reader)
                8 -> fuelType = nullableStringAdapter.fromJson(reader)
                9 -> operatorName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here, after all keys are read. {"id":"v1","seats":4} fails
        // for storage_spaces, while a missing nickname or model just stays null.
        return ApiVehicle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nickname = nickname,
            licensePlate = licensePlate,
            manufacturer = manufacturer,
            model = model,
            seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
            storageSpaces = storageSpaces ?: throw Util.missingProperty("storageSpaces", "storage_spaces", reader),
            avatar = avatar,
            fuelType = fuelType,
            operatorName = operatorName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiVehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("license_plate")
        nullableStringAdapter.toJson(writer, value_.licensePlate)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("seats")
        intAdapter.toJson(writer, value_.seats)
        writer.name("storage_spaces")
        intAdapter.toJson(writer, value_.storageSpaces)
        writer.name("avatar")
        nullableApiAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("fuel_type")
        nullableStringAdapter.toJson(writer, value_.fuelType)
        writer.name("operator_name")
        nullableStringAdapter.toJson(writer, value_.operatorName)
        writer.endObject()
    }
}
