/*
 * Dagger qualifier, kept at runtime, that marks the onboarding PersistedValue binding.
 */
package com.dormeria.feature.onboarding

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OnboardingPersistedValue
