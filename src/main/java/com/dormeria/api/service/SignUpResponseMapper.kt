/*
 * Unwraps an ApiAuthenticatedUser from a Retrofit response envelope and reports it as a Result;
 * successful responses give a Success with the user and the envelope meta, unsuccessful ones are
 * converted by mapApiError.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiAuthenticatedUser
import com.dormeria.api.models.ApiBody
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class SignUpResponseMapper<T, out R>(private val service: DefaultIokiService) : Function<Response<ApiBody<out ApiAuthenticatedUser>>, Result<T>> {
    override fun apply(it: Response<ApiBody<out ApiAuthenticatedUser>>): Result<T> {
        return when {
            it.isSuccessful -> {
                // isSuccessful covers status codes 200 to 299, so a 3xx or 4xx response goes to
                // mapApiError.
                if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
                val data: Any? = it.body()
                val body: ApiBody<*>? = if (data is ApiBody<*>) data else null
                // The checks run in order: a bare ApiAuthenticatedUser is taken as is, an ApiBody
                // is opened and its data kept only when it is an ApiAuthenticatedUser, and
                // anything else leaves result null.
                val result: ApiAuthenticatedUser? = when (data) {
                    null -> (Unit as? ApiAuthenticatedUser)
                    is ApiAuthenticatedUser -> data
                    is ApiBody<*> -> when (data.data) {
                        is ApiAuthenticatedUser -> data.data as? ApiAuthenticatedUser
                        else -> when (ApiAuthenticatedUser::class.java) {
                            String::class.java -> data.data.toString() as ApiAuthenticatedUser
                            else -> null
                        }
                    }
                    is ResponseBody -> when (ApiAuthenticatedUser::class.java) {
                        String::class.java -> data.string() as ApiAuthenticatedUser
                        ByteArray::class.java -> data.bytes() as ApiAuthenticatedUser
                        else -> null
                    }
                    else -> null
                }
                // A 200 with ApiBody(data = user, meta = null) yields Success(user, null); a null
                // result throws IllegalArgumentException instead.
                Result.Success(result ?: throw IllegalArgumentException("Failed to convert body '$data' to type ${ApiAuthenticatedUser::class.java}"), body?.meta) as Result<T>
            }
            else -> mapApiError<T>(it, service.apiErrorsParser, service.interceptors)
        }
    }
}
