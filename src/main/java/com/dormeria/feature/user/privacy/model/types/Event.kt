package com.dormeria.feature.user.privacy.model.types

/**
 * What a dialog button asks the screen to do.
 */
sealed class Event {
    /** Load the privacy data again. */
    object Retry : Event()

    /** Leave the screen. */
    object NavigateBack : Event()
}
