package com.dormeria.ui.navigation.model

import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.destination.Destination

/**
 * Everything that can happen to the navigation: public navigator calls, splash and detection
 * results, and destinations that arrive from intents.
 */
sealed class Change {
    object Start : Change()
    object SplashDelayPassed : Change()
    object DetectWorkflow : Change()
    object WorkflowConnectivityFailed : Change()
    object WorkflowInterrupted : Change()

    /**
     * A null destination means detection found nothing that has to be shown.
     */
    data class WorkflowDetected(val destination: Destination?, val isRootWorkflow: Boolean) : Change()
    data class StartWorkflow(val destination: Destination) : Change()
    object FinishWorkflow : Change()
    object ClearOtherWorkflows : Change()
    data class ReplaceAllWorkflows(val destination: Destination) : Change()
    data class NavigateToDestination(val destination: Destination) : Change()
    data class NavigateToFragment(val fragment: Fragment) : Change()
    data class ReplaceWithDestination(val destination: Destination) : Change()
    data class ReplaceWithFragment(val fragment: Fragment) : Change()
    object NavigateBack : Change()
    data class IntentDestination(val destination: Destination) : Change()
}
