package com.dormeria.lib.environment

/**
 * A backend the app can talk to. Which one is used is chosen with the environment switch and
 * read once per process by [createEnvironment].
 */
sealed class Environment(val name: String, values: Values) {
    val baseUrl: String = values.baseUrl
    val clientIdentifier: String = values.clientIdentifier
    val clientSecret: String = values.clientSecret
    val firebaseRealtimeDatabaseUrl: String = values.firebaseRealtimeDatabaseUrl
    val appLinkHost: String = values.appLinkHost
    val stripePublishableKey: String = values.stripePublishableKey

    class Values(
        val baseUrl: String,
        val clientIdentifier: String,
        val clientSecret: String,
        val firebaseRealtimeDatabaseUrl: String,
        val appLinkHost: String,
        val stripePublishableKey: String,
    )

    class Staging(values: Values) : Environment(STAGING, values)
    class Demo(values: Values) : Environment(DEMO, values)
    class Production(values: Values) : Environment(PRODUCTION, values)

    companion object {
        const val STAGING = "Staging"
        const val DEMO = "Demo"
        const val PRODUCTION = "Production"

        /** The names the switch offers, in its order. */
        val names = listOf(STAGING, DEMO, PRODUCTION)
    }
}
