/*
 * Supplies the help screen base with two menu entries, terms of service and privacy policy, each
 * opening a URL taken from the passed help data, and sets the toolbar title to the legal heading.
 */
package com.dormeria.feature.help.legal

import androidx.appcompat.widget.Toolbar
import com.dormeria.feature.help.R
import com.dormeria.feature.help.base.BaseHelpData
import com.dormeria.feature.help.base.BaseHelpFragment
import com.dormeria.feature.help.base.BaseHelpItem
import com.dormeria.utils.extensions.openUrl

internal class LegalFragment : BaseHelpFragment() {
    /**
     * Both entries are added whatever the URL values are; each click action does nothing while the
     * fragment has no context, that is, when it is not attached.
     */
    override fun buildMenuItems(data: BaseHelpData): List<BaseHelpItem> =
        ArrayList<BaseHelpItem>().apply {
            add(
                BaseHelpItem(
                    R.drawable.ic_info_outline,
                    R.string.nav_item_terms_of_service,
                ) { context?.let { it.openUrl(data.termsOfServiceUrl) } },
            )

            add(
                BaseHelpItem(
                    R.drawable.ic_lock,
                    R.string.nav_item_privacy_policy,
                ) { context?.let { it.openUrl(data.privacyPolicyUrl) } },
            )
        }

    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.nav_item_legal)
        }

    companion object {
        fun newInstance(): LegalFragment = LegalFragment()
    }
}
