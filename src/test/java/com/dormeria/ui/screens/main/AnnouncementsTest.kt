/*
 * Checks the main screen's banners. An announcement's link opens, and once dismissed the banner
 * stays hidden after a restart. An incident opened on the server shows as a banner of its own.
 * awaitBanner waits until a title appears among the composeTexts.
 */
package com.dormeria.ui.screens.main

import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.restart
import com.dormeria.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AnnouncementsTest {

    /** The product's announcement shows as a banner whose link opens; once dismissed it stays away. */
    @Test
    fun announcementShowsAndStaysDismissed() {
        val app = App.signedIn()
        app.awaitBanner("New stations")
        assertEquals(true, "Konstablerwache is now served." in app.composeTexts())
        app.clickCompose("Details")
        // The link opens relative to the backend's base URL, and await covers the intent being
        // started later.
        assertEquals(Backend.server.baseUrl() + "legal/stations", await({ "the link" }) { shadowOf(app.activity).nextStartedActivity }.dataString)
        app.clickCompose("Dismiss")
        await({ "the banner to go" }) { ("New stations" !in app.composeTexts()).takeIf { it } }
        app.restart().apply {
            awaitScreen<RideCreationFragment>()
            // The pause gives a banner time to appear if it were coming, so the absence check that
            // follows means something.
            settle(1500)
            assertFalse("New stations" in composeTexts())
        }
    }

    /** An incident of the status page shows as a banner of its own. */
    @Test
    fun incidentShows() {
        Backend.server.openIncident("Service disruption", "Rides may be delayed.", "major_outage")
        // The finally block resolves the incident even if the test fails, so it cannot reach other
        // tests that share the server.
        try {
            val app = App.signedIn(product = "product_night")
            app.awaitBanner("Service disruption")
            assertEquals(true, "Rides may be delayed." in app.composeTexts())
        } finally {
            Backend.server.resolveIncidents()
        }
    }

    private fun App.awaitBanner(title: String) = await({ "banner '$title' in ${composeTexts()}" }) { title.takeIf { it in composeTexts() } }
}
