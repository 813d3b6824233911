/*
 * Converts an ApiArea to a JSONObject by serializing it with Moshi and parsing the resulting JSON
 * text again.
 */
package com.dormeria.plugins.servicearea

import com.dormeria.api.models.ApiArea
import com.squareup.moshi.Moshi
import javax.inject.Inject
import org.json.JSONObject

class DefaultServiceAreaCreator @Inject constructor(moshi: Moshi) : ServiceAreaCreator {

    private val adapter = moshi.adapter(ApiArea::class.java)

    override fun create(area: ApiArea): JSONObject = JSONObject(adapter.toJson(area))
}
