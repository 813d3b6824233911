/*
 * Reads and writes ApiBootstrap, a JSON object with four required keys: provider, products, client
 * and rides_with_failed_payments. Each value goes to its own adapter taken from Moshi at
 * construction, and two of these are List adapters built from parameterized types. Reading fails
 * if any of the four is null or missing, and writing emits them in that fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiBootstrapJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBootstrap>() {
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "products", "client", "rides_with_failed_payments")

    private val apiProviderAdapter: JsonAdapter<ApiProvider> = moshi.adapter(ApiProvider::class.java, emptySet(), "provider")

    private val listOfApiProductAdapter: JsonAdapter<List<ApiProduct>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiProduct::class.java), emptySet(), "products")

    private val apiClientInfoAdapter: JsonAdapter<ApiClientInfo> = moshi.adapter(ApiClientInfo::class.java, emptySet(), "client")

    private val listOfApiRideResponseAdapter: JsonAdapter<List<ApiRideResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideResponse::class.java), emptySet(), "ridesWithFailedPayments")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBootstrap)"

    override fun fromJson(reader: JsonReader): ApiBootstrap {
        // All four locals start null; a non-null value after the loop is the only sign that the
        // key was read.
        var provider: ApiProvider? = null
        var products: List<ApiProduct>? = null
        var client: ApiClientInfo? = null
        var ridesWithFailedPayments: List<ApiRideResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provider = apiProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                // An empty products array passes; only a null value is refused here.
                1 -> products = listOfApiProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                2 -> client = apiClientInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                // The JSON key rides_with_failed_payments maps to the property
                // ridesWithFailedPayments, and the error gives both names so either side can be
                // traced.
                3 -> ridesWithFailedPayments = listOfApiRideResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ridesWithFailedPayments", "rides_with_failed_payments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor argument order, so if both provider and client are missing,
        // the error reports provider.
        return ApiBootstrap(
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            client = client ?: throw Util.missingProperty("client", "client", reader),
            ridesWithFailedPayments = ridesWithFailedPayments ?: throw Util.missingProperty("ridesWithFailedPayments", "rides_with_failed_payments", reader),
        )
    }

    /**
     * Throws for a null ApiBootstrap; wrapping this adapter with nullSafe() lets null be written
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: ApiBootstrap?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        apiProviderAdapter.toJson(writer, value_.provider)
        writer.name("products")
        listOfApiProductAdapter.toJson(writer, value_.products)
        writer.name("client")
        apiClientInfoAdapter.toJson(writer, value_.client)
        writer.name("rides_with_failed_payments")
        listOfApiRideResponseAdapter.toJson(writer, value_.ridesWithFailedPayments)
        writer.endObject()
    }
}
