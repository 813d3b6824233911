/*
 * Converts an ApiProvider to and from a JSON object of ten keys: five required (id, name,
 * features, payment_service_provider and payment_method_types) and five optional. fromJson gathers
 * values in any key order into nullable locals and enforces presence only after the whole object
 * has been read. toJson writes the ten keys back in the same order as options. The nested Features
 * and CreditOptions objects, the enum and the lists are each handled by adapters looked up from
 * the Moshi instance when this adapter is built.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiProviderJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProvider>() {
    /**
     * Positions here are the numbers tested in fromJson's when. The JSON key logpay_types maps to
     * the property logPayTypes, so renaming either side means changing this string and the one in
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "features", "payment_service_provider", "payment_method_types", "logpay_types", "stripe_types", "credit_options", "stripe_account_id", "minimum_age")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The nested features object is read and written entirely by this adapter; this class only
     * rejects it when it is null or absent.
     */
    private val featuresAdapter: JsonAdapter<ApiProvider.Features> = moshi.adapter(ApiProvider.Features::class.java, emptySet(), "features")

    private val paymentServiceProviderAdapter: JsonAdapter<ApiProvider.PaymentServiceProvider> = moshi.adapter(ApiProvider.PaymentServiceProvider::class.java, emptySet(), "paymentServiceProvider")

    /**
     * The list is kept exactly as read, and getAllPaymentMethodTypes is what drops UNSUPPORTED
     * entries afterwards.
     */
    private val listOfApiPaymentMethodTypeAdapter: JsonAdapter<List<ApiPaymentMethodType>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPaymentMethodType::class.java), emptySet(), "paymentMethodTypes")

    private val nullableListOfApiLogPayTypeAdapter: JsonAdapter<List<ApiLogPayType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiLogPayType::class.java), emptySet(), "logPayTypes")

    private val nullableListOfApiStripeTypeAdapter: JsonAdapter<List<ApiStripeType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiStripeType::class.java), emptySet(), "stripeTypes")

    private val nullableCreditOptionsAdapter: JsonAdapter<ApiProvider.CreditOptions?> = moshi.adapter(ApiProvider.CreditOptions::class.java, emptySet(), "creditOptions")

    /**
     * Only stripe_account_id uses this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stripeAccountId")

    /**
     * Int's object type is used so the adapter can yield null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minimumAge")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProvider)"

    /**
     * Example: an object with id, name, a valid features object,
     * "payment_service_provider":"STRIPE" and "payment_method_types":[] gives a provider with an
     * empty type list and all five optional fields null.
     */
    override fun fromJson(reader: JsonReader): ApiProvider {
        var id: String? = null
        var name: String? = null
        var features: ApiProvider.Features? = null
        var paymentServiceProvider: ApiProvider.PaymentServiceProvider? = null
        var paymentMethodTypes: List<ApiPaymentMethodType>? = null
        var logPayTypes: List<ApiLogPayType>? = null
        var stripeTypes: List<ApiStripeType>? = null
        var creditOptions: ApiProvider.CreditOptions? = null
        var stripeAccountId: String? = null
        var minimumAge: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                // A JSON null is refused here. What an unrecognised string becomes is decided by
                // the enum adapter Moshi supplies.
                3 -> paymentServiceProvider = paymentServiceProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentServiceProvider", "payment_service_provider", reader)
                // An empty array passes; only null or a missing key fails.
                4 -> paymentMethodTypes = listOfApiPaymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodTypes", "payment_method_types", reader)
                5 -> logPayTypes = nullableListOfApiLogPayTypeAdapter.fromJson(reader)
                6 -> stripeTypes = nullableListOfApiStripeTypeAdapter.fromJson(reader)
                // An absent or null credit_options both give null, so creditOptions is then
                // missing as a whole, not a CreditOptions with an empty packages list.
                7 -> creditOptions = nullableCreditOptionsAdapter.fromJson(reader)
                8 -> stripeAccountId = nullableStringAdapter.fromJson(reader)
                9 -> minimumAge = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in argument order, so with both features and name
        // absent, the error names name.
        return ApiProvider(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
            paymentServiceProvider = paymentServiceProvider ?: throw Util.missingProperty("paymentServiceProvider", "payment_service_provider", reader),
            paymentMethodTypes = paymentMethodTypes ?: throw Util.missingProperty("paymentMethodTypes", "payment_method_types", reader),
            logPayTypes = logPayTypes,
            stripeTypes = stripeTypes,
            creditOptions = creditOptions,
            stripeAccountId = stripeAccountId,
            minimumAge = minimumAge,
        )
    }

    /**
     * Writes all ten keys in options order, calling name for each one even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProvider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.name("payment_service_provider")
        paymentServiceProviderAdapter.toJson(writer, value_.paymentServiceProvider)
        writer.name("payment_method_types")
        listOfApiPaymentMethodTypeAdapter.toJson(writer, value_.paymentMethodTypes)
        writer.name("logpay_types")
        nullableListOfApiLogPayTypeAdapter.toJson(writer, value_.logPayTypes)
        writer.name("stripe_types")
        nullableListOfApiStripeTypeAdapter.toJson(writer, value_.stripeTypes)
        writer.name("credit_options")
        nullableCreditOptionsAdapter.toJson(writer, value_.creditOptions)
        writer.name("stripe_account_id")
        nullableStringAdapter.toJson(writer, value_.stripeAccountId)
        writer.name("minimum_age")
        nullableIntAdapter.toJson(writer, value_.minimumAge)
        writer.endObject()
    }
}
