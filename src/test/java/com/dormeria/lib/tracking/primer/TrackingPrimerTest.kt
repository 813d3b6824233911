/*
 * Checks the start-up primers for tracking, location rationale, product and marketing. Each
 * unanswered question is asked in turn, the answers are stored on the backend or in preferences,
 * and a restart asks nothing again. Refusal and back both store tracking as false. A helper waits
 * until the tracking primer's grant button is enabled before answering.
 */
package com.dormeria.lib.tracking.primer

import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerFragment
import com.dormeria.marketing.primer.MarketingPrimerFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import com.dormeria.testing.restart
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.screens.permissions.PermissionRationaleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TrackingPrimerTest {

    /** Each open question is asked once, in the order the start detection gives, and the answers stay. */
    @Test
    fun primersShowOnceInDetectionOrder() {
        // Null leaves each question unanswered and location false leaves the permission ungranted,
        // so every primer has to show.
        val user = startSignedIn(tracking = null, marketing = null, product = null, location = false)
        val app = user.app
        app.awaitAsked().binding.grantButton.performClick()
        // "Later" on the location rationale moves on without granting.
        app.awaitScreen<PermissionRationaleFragment>().binding.laterButton.performClick()
        val list = app.awaitScreen<ProductPickerPrimerFragment>().binding.productPickerList
        // Position 1, the second product, is the one saved as "product_night" below.
        await({ "products" }) { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        app.awaitScreen<ProductPickerPrimerFragment>().binding.selectButton.performClick()
        app.awaitScreen<MarketingPrimerFragment>().binding.declineButton.performClick()
        app.awaitScreen<RideCreationFragment>()

        val saved = Backend.server.user(user.phone)!!
        assertEquals(true, saved["tracking_enabled"])
        assertEquals(false, saved["marketing_enabled"])
        assertEquals("product_night", appPreferences().getString("selected_product_id", null))
        // After a restart the app goes straight to ride creation, so no primer is shown again.
        app.restart().awaitScreen<RideCreationFragment>()
    }

    /** A refusal reaches the backend and is kept: the next start asks no more. */
    @Test
    fun refusedTrackingIsKept() {
        val user = startSignedIn(tracking = null)
        user.app.awaitAsked().binding.denyButton.performClick()
        user.app.awaitScreen<RideCreationFragment>()
        assertEquals(false, Backend.server.user(user.phone)!!["tracking_enabled"])
        // The restart landing on ride creation shows the refusal was kept.
        user.app.restart().awaitScreen<RideCreationFragment>()
    }

    /** Back counts as a refusal. */
    @Test
    fun backRefusesTracking() {
        val user = startSignedIn(tracking = null)
        user.app.awaitAsked()
        @Suppress("DEPRECATION") user.app.activity.onBackPressed()
        user.app.awaitScreen<RideCreationFragment>()
        assertEquals(false, Backend.server.user(user.phone)!!["tracking_enabled"])
    }

    /** The primer once it asks: its answers count only from then on. */
    private fun App.awaitAsked() = await({ "tracking primer asking" }) {
        awaitScreen<TrackingPrimerFragment>().takeIf { it.binding.grantButton.isEnabled }
    }
}
