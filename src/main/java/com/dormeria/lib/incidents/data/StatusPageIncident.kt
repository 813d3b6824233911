/*
 * Holds the unresolved incidents of the status page as toIncidentPage reads them from JSON. A page
 * holds incidents, each incident holds its components and its updates, and each update lists the
 * components it affects. A missing required field makes the org.json getters throw JSONException.
 */
package com.dormeria.lib.incidents.data

import java.time.Instant
import java.time.OffsetDateTime
import org.json.JSONArray
import org.json.JSONObject

data class StatusPageIncidentPage(val incidents: List<StatusPageIncident>)

/**
 * components and incidentUpdates keep the order of the JSON arrays they came from.
 */
data class StatusPageIncident(
    val name: String,
    val components: List<StatusPageComponent>,
    val incidentUpdates: List<StatusPageIncidentUpdate>,
)

/** [status] is one of "operational", "degraded_performance", "partial_outage", "major_outage", "under_maintenance". */
data class StatusPageComponent(val id: String, val status: String)

/**
 * toIncidentPage parses created_at with OffsetDateTime.parse and keeps only the Instant, so the
 * offset is dropped but the moment in time is kept.
 */
data class StatusPageIncidentUpdate(
    val id: String,
    val body: String,
    val createdAt: Instant,
    val affectedComponents: List<AffectedComponent>,
) {
    /**
     * An update whose JSON has no affected_components array gets an empty list here.
     */
    data class AffectedComponent(val code: String)
}

/** Reads the page as the status page sends it. */
internal fun JSONObject.toIncidentPage() = StatusPageIncidentPage(
    getJSONArray("incidents").map { incident ->
        StatusPageIncident(
            name = incident.getString("name"),
            components = incident.getJSONArray("components").map { StatusPageComponent(it.getString("id"), it.getString("status")) },
            incidentUpdates = incident.getJSONArray("incident_updates").map { update ->
                StatusPageIncidentUpdate(
                    id = update.getString("id"),
                    body = update.getString("body"),
                    createdAt = OffsetDateTime.parse(update.getString("created_at")).toInstant(),
                    affectedComponents = (update.optJSONArray("affected_components") ?: JSONArray())
                        .map { StatusPageIncidentUpdate.AffectedComponent(it.getString("code")) },
                )
            },
        )
    }
)

/**
 * An empty array gives an empty list. An element that is not an object makes getJSONObject throw
 * JSONException.
 */
private fun <T> JSONArray.map(transform: (JSONObject) -> T): List<T> = (0 until length()).map { transform(getJSONObject(it)) }
