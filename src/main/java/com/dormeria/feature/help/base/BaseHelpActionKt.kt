/*
 * Adds a fallback for strings that are null or empty.
 */
@file:JvmName("BaseHelpActionKt")

package com.dormeria.feature.help.base

internal fun String?.ifNullOrEmptyUse(default: String?): String? = takeUnless { it.isNullOrEmpty() } ?: default
