/*
 * Two String helpers: HTML markup rendered as Spanned text, and a SHA-256 hex digest.
 */
package com.dormeria.utils.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.security.MessageDigest

fun String.toSpannedHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Each digest byte becomes two lowercase hex digits, so the result is always 64 characters long.
 */
fun String.toSha256() = MessageDigest
    .getInstance("SHA-256")
    .digest(encodeToByteArray())
    .fold("") { str, it -> str + "%02x".format(it) }
