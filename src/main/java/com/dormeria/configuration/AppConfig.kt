/*
 * Configuration singleton with an empty feature set, so every getFeatureOrNull lookup on it
 * returns null.
 */
package com.dormeria.configuration

import com.dormeria.appconfig.AppConfiguration
import com.dormeria.appconfig.WhiteLabelFeature

object AppConfig : AppConfiguration {
    override val features: Set<WhiteLabelFeature> = setOf()
}
