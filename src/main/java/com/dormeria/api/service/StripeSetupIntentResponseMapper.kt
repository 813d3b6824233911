/*
 * Reads a Stripe setup intent out of a successful Retrofit response and returns it as a
 * Result.Success together with the envelope meta; responses outside the 2xx range are turned into
 * errors by mapApiError with the service's parser and interceptors.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiStripeSetupIntent
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class StripeSetupIntentResponseMapper<T, out R>(private val service: DefaultIokiService) : Function<Response<ApiBody<out ApiStripeSetupIntent>>, Result<T>> {
    override fun apply(it: Response<ApiBody<out ApiStripeSetupIntent>>): Result<T> {
        return when {
            it.isSuccessful -> {
                // The guard avoids building the request URL string when debug output is off.
                if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
                val data: Any? = it.body()
                // Meta is read from this variable, so it stays null whenever the body is anything
                // other than an ApiBody.
                val body: ApiBody<*>? = if (data is ApiBody<*>) data else null
                val result: ApiStripeSetupIntent? = when (data) {
                    null -> (Unit as? ApiStripeSetupIntent)
                    is ApiStripeSetupIntent -> data
                    is ApiBody<*> -> when (data.data) {
                        is ApiStripeSetupIntent -> data.data as? ApiStripeSetupIntent
                        else -> when (ApiStripeSetupIntent::class.java) {
                            String::class.java -> data.data.toString() as ApiStripeSetupIntent
                            else -> null
                        }
                    }
                    is ResponseBody -> when (ApiStripeSetupIntent::class.java) {
                        String::class.java -> data.string() as ApiStripeSetupIntent
                        ByteArray::class.java -> data.bytes() as ApiStripeSetupIntent
                        else -> null
                    }
                    else -> null
                }
                // For example, an ApiBody whose data is null fails the type check, leaves result
                // null and throws IllegalArgumentException naming ApiStripeSetupIntent as the
                // target type.
                Result.Success(result ?: throw IllegalArgumentException("Failed to convert body '$data' to type ${ApiStripeSetupIntent::class.java}"), body?.meta) as Result<T>
            }
            else -> mapApiError<T>(it, service.apiErrorsParser, service.interceptors)
        }
    }
}
