/*
 * Builds the incident provider as the app's graph does and checks it against incidents opened on
 * the test backend's status page. Each status maps to a notification type.
 */
package com.dormeria.lib.incidents

import com.dormeria.lib.incidents.dagger.IncidentModule
import com.dormeria.lib.notifications.Notification
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class IncidentProviderTest {

    @Test
    fun incidentsOfTheAppBecomeNotificationsByStatus() {
        // The provider of the app's graph (IokiSetup builds it with IncidentModule(false)).
        val provider = IncidentModule(false).run { provideIncidentProvider(provideStatusPageApi()) }
        try {
            Backend.server.resolveIncidents()
            // With no open incidents the provider yields null rather than an empty list.
            assertNull(provider.getIncidents().blockingGet())
            Backend.server.openIncident("Outage", "Bookings fail.", "major_outage")
            Backend.server.openIncident("Works", "Maintenance tonight.", "under_maintenance")
            Backend.server.openIncident("Slow", "Answers take longer.", "degraded_performance")
            // The expected mapping is major_outage to ERROR, under_maintenance to MAINTENANCE and
            // degraded_performance to WARNING, with the opening order kept.
            assertEquals(
                listOf(
                    Triple("Outage", "Bookings fail.", Notification.Type.ERROR),
                    Triple("Works", "Maintenance tonight.", Notification.Type.MAINTENANCE),
                    Triple("Slow", "Answers take longer.", Notification.Type.WARNING),
                ),
                provider.getIncidents().blockingGet().map { Triple(it.title, it.message, it.type) },
            )
        } finally {
            // The backend server is shared, so incidents are resolved even on failure to keep them
            // out of other tests.
            Backend.server.resolveIncidents()
        }
    }
}
