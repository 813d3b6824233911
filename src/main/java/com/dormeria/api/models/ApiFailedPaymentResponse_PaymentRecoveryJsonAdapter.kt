/*
 * Converts the PaymentRecovery object of ApiFailedPaymentResponse to and from JSON with Moshi,
 * mapping snake_case keys such as created_at and payment_method to camelCase properties. Reading
 * fills six nullable locals as keys arrive in any order, then builds the object once the JSON
 * object closes. Writing emits all six keys in a fixed order. Each property is handled by a child
 * adapter that the Moshi instance resolves at construction.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class ApiFailedPaymentResponse_PaymentRecoveryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFailedPaymentResponse.PaymentRecovery>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "updated_at", "amount", "rides",
        "payment_method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * One Instant adapter serves both created_at and updated_at.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
        "createdAt")

    private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java,
        emptySet(), "amount")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi can find an adapter for
     * List of ApiRideResponse despite type erasure.
     */
    private val listOfApiRideResponseAdapter: JsonAdapter<List<ApiRideResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideResponse::class.java),
        emptySet(), "rides")

    private val apiPaymentMethodAdapter: JsonAdapter<ApiPaymentMethod> =
        moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentMethod")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFailedPaymentResponse.PaymentRecovery)"

    override fun fromJson(reader: JsonReader): ApiFailedPaymentResponse.PaymentRecovery {
        var id: String? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var amount: ApiMoney? = null
        var rides: List<ApiRideResponse>? = null
        var paymentMethod: ApiPaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and gives -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                // A key present with an explicit JSON null fails right here, while an absent key
                // fails later in missingProperty. If a key appears twice, the later value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> createdAt = instantAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> updatedAt = instantAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                3 -> amount = apiMoneyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                4 -> rides = listOfApiRideResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rides", "rides", reader)
                5 -> paymentMethod = apiPaymentMethodAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays in step for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties are required, and the first one still null throws, in the order
        // listed. For example, JSON without rides fails on rides even if payment_method is also
        // absent.
        return ApiFailedPaymentResponse.PaymentRecovery(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                        reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                rides = rides ?: throw Util.missingProperty("rides", "rides", reader),
                paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                        "payment_method", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFailedPaymentResponse.PaymentRecovery?) {
        if (value_ == null) {
            // This adapter never writes null; wrapping it with nullSafe makes a null value write
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        instantAdapter.toJson(writer, value_.updatedAt)
        writer.name("amount")
        apiMoneyAdapter.toJson(writer, value_.amount)
        writer.name("rides")
        listOfApiRideResponseAdapter.toJson(writer, value_.rides)
        writer.name("payment_method")
        apiPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
