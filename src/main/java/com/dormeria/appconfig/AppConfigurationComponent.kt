/*
 * Exposes the features and the configuration; the static instance must be assigned before any
 * read, or that read throws.
 */
package com.dormeria.appconfig

interface AppConfigurationComponent {
    fun wlaFeatures(): Set<WhiteLabelFeature>
    fun appConfiguration(): AppConfiguration

    companion object {
        lateinit var instance: AppConfigurationComponent
    }
}
