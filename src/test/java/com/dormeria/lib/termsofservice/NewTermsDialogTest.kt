/*
 * Checks that calls refused because of new terms show a single terms dialog. Accepting in it
 * records the acceptance on the backend and lets the user's calls through again.
 */
package com.dormeria.lib.termsofservice

import androidx.appcompat.app.AlertDialog
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.click
import com.dormeria.testing.settle
import com.dormeria.testing.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NewTermsDialogTest {

    /** Calls refused for new terms show one dialog; accepting them there lets the user's calls through again. */
    @Test
    fun acceptingNewTermsLetsCallsThrough() {
        // The start hook publishes new terms, so the app's calls after sign-in are refused.
        val user = startSignedIn { _, _ -> Backend.server.publishNewTerms() }
        val fragments = user.app.activity.supportFragmentManager
        val dialog = await({ "the new terms" }) { (fragments.findFragmentByTag("new-tos") as? NewTermsDialog)?.dialog as? AlertDialog }
        // Settling lets further refused calls arrive, so the count below shows they add no second
        // dialog.
        settle(1000)
        assertEquals(1, fragments.fragments.count { it is NewTermsDialog })
        dialog.click()
        await({ "the dialog to close" }) { fragments.fragments.none { it is NewTermsDialog }.takeIf { it } }
        assertEquals(true, Backend.server.user(user.phone)!!["terms_accepted"])
        // A call with the same token after accepting; the test's comment states it must now go
        // through.
        Backend.call("GET", "api/passenger/rides", user.token, null)
    }
}
