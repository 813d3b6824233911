package com.dormeria.feature.user.login.phonenumber

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dormeria.feature.user.login.R

/**
 * The privacy-policy phrase inside a text, drawn as an underlined link in the primary colour.
 */
internal class PrivacyPolicySpan(
    private val context: Context,
    private val onClick: () -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.primary)
    }
}
