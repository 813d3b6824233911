/*
 * Fetches the status page's incidents and turns each into a Notification about the configured
 * component. An unsuccessful or bodyless response is logged and treated as no incidents. Errors
 * are logged as warnings and swallowed by onErrorComplete. As a result, callers receive either one
 * list or an empty completion, and never an error.
 */
package com.dormeria.lib.incidents

import com.dormeria.lib.incidents.data.Api
import com.dormeria.lib.incidents.data.StatusPageIncident
import com.dormeria.lib.incidents.data.StatusPageIncidentUpdate
import com.dormeria.lib.incidents.data.toNotificationType
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.notifications.Notification
import io.reactivex.Maybe

class StatusPageIncidentProvider(
    private val componentId: String,
    private val service: Api,
) : IncidentProvider {

    override fun getIncidents(): Maybe<List<Notification>> {
        return service.incidentPage()
            .map { response ->
                val incidents = if (!response.isSuccessful || response.body() == null) {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(
                            this,
                            "Can't get incidentPage from StatusPage IO correctly. " +
                                "There is an error somewhere. " +
                                "Or maybe StatusPage.io down?! Notifications won't be received until it's fixed. " +
                                "(${response.code()}): ${response.errorBody()?.string()}",
                        )
                    }
                    emptyList()
                } else {
                    // The !! cannot fail here because the branch above already handled a null
                    // body.
                    response.body()!!.incidents
                }
                incidents
            }
            .flatMapMaybe { incidents ->
                if (incidents.isEmpty()) {
                    // An empty list completes without a value. A non-empty list whose incidents
                    // all map to null still emits an empty list.
                    Maybe.empty()
                } else {
                    // Incidents with no update touching componentId are dropped.
                    Maybe.just(incidents.mapNotNull { incident ->
                        findLatestUpdate(incident)?.toNotification(incident)
                    })
                }
            }
            .doOnError { error ->
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(this, "Status Page IO check failed: ${error.message}")
                }
            }.onErrorComplete()
    }

    /**
     * Updates are sorted newest first by createdAt, and the first one listing componentId is
     * chosen. For example, given updates at t1 affecting A and at t3 affecting B, with componentId
     * A, the t1 update is returned.
     */
    private fun findLatestUpdate(incident: StatusPageIncident): StatusPageIncidentUpdate? {
        return incident.incidentUpdates
            .sortedByDescending { it.createdAt }
            .firstOrNull { update ->
                update.affectedComponents.any { component -> component.code == componentId }
            }
    }

    private fun StatusPageIncidentUpdate.toNotification(incident: StatusPageIncident): Notification {
        return this.let {
            // first throws NoSuchElementException when no component matches. That error ends the
            // stream and is then logged and swallowed, so the whole call completes empty.
            val incidentComponent = incident.components.first { it.id == componentId }
            // The id and message come from the update, the title from the incident, and the type
            // from the matching component's status.
            Notification(
                id = id,
                type = incidentComponent.status.toNotificationType(),
                title = incident.name,
                // TODO: Do we want to print out the whole body of the update, or can we get something shorter?
                message = body,
                isRecurring = false,
                additionalInformationUrl = null,
            )
        }
    }
}
