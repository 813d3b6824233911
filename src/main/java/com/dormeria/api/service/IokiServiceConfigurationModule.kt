package com.dormeria.api.service

import dagger.Module
import dagger.Provides

/** The backend of the environment in use: its address and the credentials this app uses there. */
@Module
class IokiServiceConfigurationModule(
    private val baseUrl: String,
    private val clientIdentifier: String,
    private val clientSecret: String,
    private val version: String,
) {
    @Provides
    @BaseUrl
    fun provideBaseUrl(): String = baseUrl

    @Provides
    fun provideNetClientHeader(): NetClientHeader = NetClientHeader(clientIdentifier, clientSecret, version)
}
