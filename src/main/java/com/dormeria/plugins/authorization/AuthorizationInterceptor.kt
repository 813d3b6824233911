package com.dormeria.plugins.authorization

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val HEADER_AUTHORIZATION = "Authorization"
private const val BEARER = "Bearer"
private const val HTTP_UNAUTHORIZED = 401

/**
 * A call made as the user goes out only with a token: an Authorization header that holds none is
 * answered here with 401, as the server would answer it, so the unauthorized handling runs
 * without a round trip.
 */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorization = request.header(HEADER_AUTHORIZATION) ?: return chain.proceed(request)
        if (authorization.removePrefix(BEARER).isNotBlank()) return chain.proceed(request)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(HTTP_UNAUTHORIZED)
            .message("Unauthorized")
            .body("".toResponseBody())
            .build()
    }
}
