/*
 * Turns an HTTP error body into the API's list of error entries, using the Retrofit instance's
 * converter for ApiErrorBody. parse first screens out a missing, zero-length or non-JSON body.
 * convert returns an empty list when conversion fails, logging the body text when error logging is
 * enabled.
 */
package com.dormeria.api.retrofit

import com.dormeria.api.models.ApiErrorBody
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

import java.io.EOFException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitApiErrorsParser(retrofit: Retrofit) : ApiErrorsParser {
    private val converter: Converter<ResponseBody, ApiErrorBody> =
            retrofit.responseBodyConverter(ApiErrorBody::class.java, emptyArray())

    override fun parse(errorBody: ResponseBody?): List<ApiErrorBody.ApiError> {
        return when {
            errorBody == null -> emptyList()
            // contentLength() is -1 when the length is unknown, so only a body with a known length
            // of zero is skipped here.
            errorBody.contentLength() == 0L -> emptyList()

            // If the body is not json, carry on instead of throwing an exception.
            errorBody.contentType()?.let { it.type == "application" && it.subtype == "json" } != true -> emptyList()

            else -> convert(errorBody)
        }
    }

    private fun convert(responseBody: ResponseBody): List<ApiErrorBody.ApiError> {
        return try {
            // This throws when the body is malformed.
            converter.convert(responseBody)?.apiErrors ?: emptyList()
        } catch (e: EOFException) {
            // The body can only be read once.
            val body = runCatching { responseBody.string() }.getOrDefault("")
            // A failed read gives an empty string, and a blank body is not logged.
            if (body.isNotBlank() && Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(responseBody, "Failed to parse error body: $body", e)
            }

            emptyList()
        } catch (e: Exception) {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(responseBody, "Failed to convert error body: ${responseBody.string()}", e)
            }

            emptyList()
        }
    }
}
