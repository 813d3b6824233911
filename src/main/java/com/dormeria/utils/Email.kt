package com.dormeria.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dormeria.textref.TextRef

/**
 * Opens a draft e-mail in the user's mail app, through a chooser when a title is given. Empty body
 * or cc are left out. Without a mail app onEmailClientMissing is called.
 */
fun Fragment.sendEmail(
    address: TextRef,
    subject: TextRef,
    body: TextRef = TextRef.EMPTY,
    cc: TextRef = TextRef.EMPTY,
    chooserTitle: TextRef? = null,
    onEmailClientMissing: (ActivityNotFoundException) -> Unit,
) {
    val context = requireContext()
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(address.resolve(context)))
        .putExtra(Intent.EXTRA_SUBJECT, subject.resolve(context))
    body.resolve(context).takeIf { it.isNotEmpty() }?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    cc.resolve(context).takeIf { it.isNotEmpty() }?.let { intent.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
    try {
        startActivity(chooserTitle?.let { Intent.createChooser(intent, it.resolve(context)) } ?: intent)
    } catch (e: ActivityNotFoundException) {
        onEmailClientMissing(e)
    }
}
