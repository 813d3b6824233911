/*
 * Provides a qualified PersistedValue<Boolean> stored in SharedPreferences under the onboarding
 * key.
 */
package com.dormeria.feature.onboarding

import android.content.SharedPreferences
import com.dormeria.lib.local.storage.PersistedValue
import com.dormeria.lib.local.storage.persistedBoolean
import com.dormeria.plugins.authorization.UserAuthRepository
import dagger.Module
import dagger.Provides

private const val ONBOARDING_KEY = "didShowOnboarding"

@Module
internal class OnboardingPersistedValueModule {

  /**
   * The default passed in is true only when getUserAuthValue returns non-null at the moment this
   * provider runs, and false otherwise.
   */
  @OnboardingPersistedValue
  @Provides
  fun providesOnboardingPersistedValue(
    sharedPreferences: SharedPreferences,
    userAuthRepository: UserAuthRepository
  ): PersistedValue<Boolean> = sharedPreferences.persistedBoolean(
      key = ONBOARDING_KEY,
      defaultValue = userAuthRepository.getUserAuthValue() != null
    )
}
