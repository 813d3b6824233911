/*
 * Exceptions that name a deep link's query parameter that is missing, or that is invalid, with its
 * cause.
 */
package com.dormeria.ui.navigation.deeplink

internal class MissingQueryParameterException(val name: String) : Exception("Missing query parameter $name")

internal class InvalidParameterException(val name: String, cause: Throwable) : Exception("Invalid parameter $name", cause)
