package com.dormeria.lib.incidents.data

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

/** The public API of the status page (StatusPage.io, version 2). */
interface Api {
    @GET("api/v2/incidents/unresolved.json")
    fun incidentPage(): Single<Response<StatusPageIncidentPage>>
}
