package com.dormeria.lib.environment

import android.content.Context
import androidx.annotation.StringRes

private const val KEY_ENVIRONMENT = "environment"

/**
 * A file of its own: the choice is made before any graph exists and outlives the user's data,
 * which deleting the account clears from the general preferences.
 */
private fun Context.environmentPreferences() =
    getSharedPreferences("environment", Context.MODE_PRIVATE)

/** The name of the environment chosen with the switch; production until one is chosen. */
internal fun Context.selectedEnvironmentName(): String =
    environmentPreferences().getString(KEY_ENVIRONMENT, null) ?: Environment.PRODUCTION

/** Persists the choice; it takes effect when the process starts again. */
internal fun Context.saveSelectedEnvironmentName(name: String) {
    environmentPreferences().edit().putString(KEY_ENVIRONMENT, name).commit()
}

/**
 * Builds the environment chosen with the switch from the given resources. Each environment has
 * its own base URL setting: R.string.api_base_url_staging, R.string.api_base_url_demo and, for
 * production, R.string.api_base_url.
 */
@Suppress("LongParameterList")
fun createEnvironment(
    context: Context,
    @StringRes clientIdentifierStaging: Int,
    @StringRes clientIdentifierDemo: Int,
    @StringRes clientIdentifierProduction: Int,
    @StringRes clientSecretStaging: Int,
    @StringRes clientSecretDemo: Int,
    @StringRes clientSecretProduction: Int,
    @StringRes firebaseUrlStaging: Int,
    @StringRes firebaseUrlDemo: Int,
    @StringRes firebaseUrlProduction: Int,
    @StringRes appLinkHostStaging: Int,
    @StringRes appLinkHostDemo: Int,
    @StringRes appLinkHostProduction: Int,
): Environment {
    fun values(baseUrl: Int, clientIdentifier: Int, clientSecret: Int, firebaseUrl: Int, appLinkHost: Int) =
        Environment.Values(
            baseUrl = context.getString(baseUrl),
            clientIdentifier = context.getString(clientIdentifier),
            clientSecret = context.getString(clientSecret),
            firebaseRealtimeDatabaseUrl = context.getString(firebaseUrl),
            appLinkHost = context.getString(appLinkHost),
            stripePublishableKey = context.getString(R.string.stripe_publishable_key),
        )
    return when (context.selectedEnvironmentName()) {
        Environment.STAGING -> Environment.Staging(
            values(R.string.api_base_url_staging, clientIdentifierStaging, clientSecretStaging, firebaseUrlStaging, appLinkHostStaging)
        )
        Environment.DEMO -> Environment.Demo(
            values(R.string.api_base_url_demo, clientIdentifierDemo, clientSecretDemo, firebaseUrlDemo, appLinkHostDemo)
        )
        else -> Environment.Production(
            values(R.string.api_base_url, clientIdentifierProduction, clientSecretProduction, firebaseUrlProduction, appLinkHostProduction)
        )
    }
}
