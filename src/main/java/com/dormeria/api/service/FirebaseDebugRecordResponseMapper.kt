/*
 * Converts a Retrofit response whose body type is Void into a Result: a 2xx status becomes a
 * Success holding Unit together with any meta from an ApiBody wrapper, and any other status is
 * passed to mapApiError with the service's error parser and interceptors.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class FirebaseDebugRecordResponseMapper<T, out R>(private val service: DefaultIokiService) : Function<Response<Void>, Result<T>> {
    override fun apply(it: Response<Void>): Result<T> {
        return when {
            it.isSuccessful -> {
                if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
                // The body is widened to Any? so the when below can test for shapes other than the
                // declared Void, whose body is normally null and takes the Unit branch.
                val data: Any? = it.body()
                val body: ApiBody<*>? = if (data is ApiBody<*>) data else null
                val result: Unit? = when (data) {
                    null -> Unit
                    is Unit -> data
                    is ApiBody<*> -> when (data.data) {
                        is Unit -> data.data as? Unit
                        else -> when (Unit::class.java) {
                            String::class.java -> data.data.toString() as Unit
                            else -> null
                        }
                    }
                    is ResponseBody -> when (Unit::class.java) {
                        String::class.java -> data.string() as Unit
                        ByteArray::class.java -> data.bytes() as Unit
                        else -> null
                    }
                    else -> null
                }
                // If no branch produced a value, an IllegalArgumentException is thrown rather than
                // a failure Result; body?.meta is null unless the body was an ApiBody.
                Result.Success(result ?: throw IllegalArgumentException("Failed to convert body '$data' to type ${Unit::class.java}"), body?.meta) as Result<T>
            }
            else -> mapApiError<T>(it, service.apiErrorsParser, service.interceptors)
        }
    }
}
