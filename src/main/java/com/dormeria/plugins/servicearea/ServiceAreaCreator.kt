package com.dormeria.plugins.servicearea

import com.dormeria.api.models.ApiArea
import org.json.JSONObject

interface ServiceAreaCreator {
    /** The area as a GeoJSON object, as the map's GeoJSON layer takes it. */
    fun create(area: ApiArea): JSONObject
}
