package com.dormeria.ui.screens.strategies

import androidx.fragment.app.FragmentManager
import com.dormeria.lib.termsofservice.NewTermsDialog

private const val NEW_TERMS_TAG = "new-tos"

/**
 * What happens when the backend asks for the updated terms to be accepted. A screen may turn it
 * off while it is on top.
 */
sealed class TermsOfServiceStrategy {

    abstract fun showDialog(fragmentManager: FragmentManager)

    /**
     * Several refused calls in a row show the dialog once.
     */
    object Enabled : TermsOfServiceStrategy() {
        override fun showDialog(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(NEW_TERMS_TAG) == null) {
                // At once, so that the next refused call already finds it.
                NewTermsDialog.newInstance().showNow(fragmentManager, NEW_TERMS_TAG)
            }
        }
    }

    object Disabled : TermsOfServiceStrategy() {
        override fun showDialog(fragmentManager: FragmentManager) = Unit
    }
}
