/*
 * Turns a Retrofit response carrying an ApiBody of ApiRatingResponse into a Result: on a 2xx
 * status the rating is unwrapped from the envelope and put in a Success with the envelope's meta,
 * while other statuses become whatever mapApiError builds from the service's apiErrorsParser and
 * interceptors.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiRatingResponse
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class RatingResponseMapper<T, out R>(private val service: DefaultIokiService) : Function<Response<ApiBody<out ApiRatingResponse>>, Result<T>> {
    override fun apply(it: Response<ApiBody<out ApiRatingResponse>>): Result<T> {
        return when {
            it.isSuccessful -> {
                if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
                // For example, a 200 response whose body is ApiBody(data = rating, meta = m) takes
                // the ApiBody branch, finds that data.data is an ApiRatingResponse and ends as
                // Success(rating, m).
                val data: Any? = it.body()
                val body: ApiBody<*>? = if (data is ApiBody<*>) data else null
                val result: ApiRatingResponse? = when (data) {
                    null -> (Unit as? ApiRatingResponse)
                    is ApiRatingResponse -> data
                    is ApiBody<*> -> when (data.data) {
                        is ApiRatingResponse -> data.data as? ApiRatingResponse
                        else -> when (ApiRatingResponse::class.java) {
                            String::class.java -> data.data.toString() as ApiRatingResponse
                            else -> null
                        }
                    }
                    is ResponseBody -> when (ApiRatingResponse::class.java) {
                        String::class.java -> data.string() as ApiRatingResponse
                        ByteArray::class.java -> data.bytes() as ApiRatingResponse
                        else -> null
                    }
                    else -> null
                }
                // A body that fits none of the branches, such as an ApiBody whose data is not an
                // ApiRatingResponse, throws IllegalArgumentException here.
                Result.Success(result ?: throw IllegalArgumentException("Failed to convert body '$data' to type ${ApiRatingResponse::class.java}"), body?.meta) as Result<T>
            }
            else -> mapApiError<T>(it, service.apiErrorsParser, service.interceptors)
        }
    }
}
