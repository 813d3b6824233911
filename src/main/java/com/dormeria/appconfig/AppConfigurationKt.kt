/*
 * Finds the first feature of the reified subtype in a set, or returns null.
 */
@file:JvmName("AppConfigurationKt")

package com.dormeria.appconfig

inline fun <reified Feature : WhiteLabelFeature> Set<WhiteLabelFeature>.getFeatureOrNull(): Feature? {
    return firstNotNullOfOrNull { it as? Feature }
}
