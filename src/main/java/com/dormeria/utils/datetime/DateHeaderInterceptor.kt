package com.dormeria.utils.datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An OkHttp interceptor that extracts the server's date from HTTP response headers
 * and sets it as the reference time to the [TimeOffsetProvider].
 */
class DateHeaderInterceptor(private val timeOffsetProvider: TimeOffsetProvider) : Interceptor {
    /**
     * Reads the Date header only after the whole round trip, so the offset includes network and
     * server delay.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)

        val rawDateHeader = response.header("Date")
        if (rawDateHeader != null) {
            // RFC 1123 carries whole seconds only, so the offset is at best accurate to about a
            // second. A header in another form is ignored.
            try {
                val referenceTime = ZonedDateTime.parse(rawDateHeader, DateTimeFormatter.RFC_1123_DATE_TIME)
                timeOffsetProvider.setReferenceTime(referenceTime)
            } catch (e: DateTimeParseException) {
                // Keep the previous reference time.
            }
        }

        return response
    }
}
