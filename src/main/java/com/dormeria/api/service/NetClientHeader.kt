package com.dormeria.api.service

/** Names the app to the backend: the environment's client credentials and the app version. */
data class NetClientHeader(
    val clientIdentifier: String,
    val clientSecret: String,
    val clientVersion: String,
) {
    /** The request headers that carry it. */
    val headers: Map<String, String>
        get() = mapOf(
            "X-Client-Identifier" to clientIdentifier,
            "X-Client-Secret" to clientSecret,
            "X-Client-Version" to clientVersion,
        )
}
