/*
 * Maps the response of a call returning an ApiBody of ApiTip to a Result: on success the tip is
 * lifted out of the envelope and paired with its meta, while failed statuses go through
 * mapApiError.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiTip
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class TipResponseMapper<T, out R>(private val service: DefaultIokiService) : Function<Response<ApiBody<out ApiTip>>, Result<T>> {
    override fun apply(it: Response<ApiBody<out ApiTip>>): Result<T> {
        return when {
            it.isSuccessful -> {
                if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
                // Typing the body as Any? lets one when handle both an enveloped ApiTip and a bare
                // one.
                val data: Any? = it.body()
                val body: ApiBody<*>? = if (data is ApiBody<*>) data else null
                val result: ApiTip? = when (data) {
                    null -> (Unit as? ApiTip)
                    is ApiTip -> data
                    is ApiBody<*> -> when (data.data) {
                        is ApiTip -> data.data as? ApiTip
                        else -> when (ApiTip::class.java) {
                            String::class.java -> data.data.toString() as ApiTip
                            else -> null
                        }
                    }
                    is ResponseBody -> when (ApiTip::class.java) {
                        String::class.java -> data.string() as ApiTip
                        ByteArray::class.java -> data.bytes() as ApiTip
                        else -> null
                    }
                    else -> null
                }
                // Success takes the tip and body?.meta; because a conversion failure throws here
                // instead of returning a failure Result, callers see it as an exception from
                // apply.
                Result.Success(result ?: throw IllegalArgumentException("Failed to convert body '$data' to type ${ApiTip::class.java}"), body?.meta) as Result<T>
            }
            else -> mapApiError<T>(it, service.apiErrorsParser, service.interceptors)
        }
    }
}
