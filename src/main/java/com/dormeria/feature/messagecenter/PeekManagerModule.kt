package com.dormeria.feature.messagecenter

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

/**
 * Provides the store that decides whether the inbox lets its first message peek aside.
 */
@Module
class PeekManagerModule {

    @Provides
    fun providePeekManager(sharedPreferences: SharedPreferences): DemonstrateSlideRepository =
        DemonstrateSlideRepository(sharedPreferences)
}
