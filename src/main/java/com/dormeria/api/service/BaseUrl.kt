package com.dormeria.api.service

import javax.inject.Qualifier

/** The base URL of the backend, ending in a slash. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
