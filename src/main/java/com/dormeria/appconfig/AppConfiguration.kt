/*
 * Contract exposing the set of white-label features that a configuration carries.
 */
package com.dormeria.appconfig

interface AppConfiguration {
    val features: Set<WhiteLabelFeature>
}
