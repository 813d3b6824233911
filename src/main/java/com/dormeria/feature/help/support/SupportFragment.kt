/*
 * Builds the support menu for the help screen base from the passed help data, adding an entry only
 * for each contact channel whose value is present and not blank. Channels are checked in a fixed
 * order: FAQ, email, hotline, SMS, then website. Data with every field null or blank yields an
 * empty list. Each entry carries a click action that launches the matching intent or URL only when
 * it is invoked.
 */
package com.dormeria.feature.help.support

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import com.dormeria.feature.help.R
import com.dormeria.feature.help.base.BaseHelpData
import com.dormeria.feature.help.base.BaseHelpFragment
import com.dormeria.feature.help.base.BaseHelpItem
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.openUrl
import com.dormeria.utils.sendEmail

internal class SupportFragment : BaseHelpFragment() {
    override fun buildMenuItems(data: BaseHelpData): List<BaseHelpItem> =
        ArrayList<BaseHelpItem>().apply {
            // A null value or one of only whitespace, such as "  ", is skipped; the remaining
            // string is captured by the click lambda.
            data.helpUrl?.takeUnless { it.isBlank() }
                ?.let { helpUrl ->
                    add(
                        BaseHelpItem(
                            R.drawable.ic_info_outline,
                            R.string.nav_item_faq,
                        ) { context?.let { it.openUrl(helpUrl) } },
                    )
                }

            // The action is built here by draftFeedbackMail, which returns a lambda, so no email
            // is drafted until the entry is clicked.
            data.supportEmail?.takeUnless { it.isBlank() }
                ?.let { supportEmail ->
                    add(
                        BaseHelpItem(
                            R.drawable.ic_mail,
                            R.string.nav_item_email_support,
                            draftFeedbackMail(supportEmail),
                        ),
                    )
                }

            data.supportPhoneNumber?.takeUnless { it.isBlank() }
                ?.let { supportPhoneNumber ->
                    add(
                        BaseHelpItem(
                            R.drawable.ic_call,
                            R.string.nav_item_support_hotline,
                        ) { dialPhoneNumber(supportPhoneNumber) },
                    )
                }

            data.smsSupportPhoneNumber?.takeUnless { it.isBlank() }
                ?.let { supportSmsPhoneNumber ->
                    add(
                        BaseHelpItem(
                            R.drawable.ic_message,
                            R.string.nav_item_sms_support,
                        ) { smsPhoneNumber(supportSmsPhoneNumber) },
                    )
                }

            data.supportWebsiteUrl?.takeUnless { it.isBlank() }
                ?.let { supportWebsiteUrl ->
                    add(
                        BaseHelpItem(
                            R.drawable.ic_link,
                            R.string.nav_item_support_website,
                        ) { context?.let { it.openUrl(supportWebsiteUrl) } },
                    )
                }
        }

    /**
     * The getter sets the title every time the toolbar is read from the base class binding.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.nav_item_support)
        }

    /**
     * The subject is the feedback subject resource formatted with the service name resource as its
     * argument; a snackbar reports when no email client can take the request.
     */
    private fun draftFeedbackMail(supportEmail: String): () -> Unit =
        {
            sendEmail(
                address = TextRef.string(supportEmail),
                subject = TextRef.stringRes(
                    R.string.feedback_email_subject,
                    TextRef.stringRes(R.string.service_name),
                ),
                chooserTitle = TextRef.stringRes(R.string.feedback_email_intent_title),
                onEmailClientMissing = { showSnackbar(TextRef.stringRes(R.string.common_email_client_missing)) },
            )
        }

    private fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }.also(::startActivity)
    }

    private fun smsPhoneNumber(phoneNumber: String) {
        // fromParts encodes the number as the URI's scheme-specific part, unlike the string
        // concatenation used for dialing.
        Uri.fromParts("sms", phoneNumber, null)
            .let { Intent(Intent.ACTION_VIEW, it) }
            .also(::startActivity)
    }

    companion object {
        fun newInstance(): SupportFragment = SupportFragment()
    }
}
