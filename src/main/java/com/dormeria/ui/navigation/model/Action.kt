package com.dormeria.ui.navigation.model

import com.dormeria.ui.navigation.NavigationProcessor

sealed class Action {
    object StartSplashDelay : Action()
    object DetectWorkflow : Action()

    /**
     * A command for the attached NavigationProcessor, which applies it to the fragments.
     */
    data class Process(val command: NavigationProcessor.Command) : Action()
}
