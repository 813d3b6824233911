package com.dormeria.feature.messagecenter

import android.content.SharedPreferences
import com.dormeria.lib.local.storage.persistedBoolean

private const val SLIDE_DEMONSTRATED_KEY = "messageCenterSlideDemonstrated"

/**
 * Remembers whether the inbox has shown the user, once, that a message is slid aside to delete it.
 */
class DemonstrateSlideRepository(sharedPreferences: SharedPreferences) {

    private val slideDemonstrated = sharedPreferences.persistedBoolean(SLIDE_DEMONSTRATED_KEY)

    fun isSlideDemonstrated(): Boolean = slideDemonstrated.value

    fun registerSlideDemonstrated() {
        slideDemonstrated.value = true
    }
}
