package com.dormeria.ui.navigation

import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.destination.Destination

/**
 * Applies navigation commands to the screen. Commands are processed on the main thread, in the
 * order the reducer emitted them.
 */
interface NavigationProcessor {

    fun process(command: Command)

    sealed class Command {
        data class PushWorkflow(val destination: Destination) : Command()
        data class ReplaceWorkflow(val destination: Destination) : Command()
        data class ReplaceAllWorkflows(val destination: Destination) : Command()
        object PopWorkflow : Command()
        data class PushDestination(val destination: Destination) : Command()
        data class PushFragment(val fragment: Fragment) : Command()
        data class ReplaceTopDestination(val destination: Destination) : Command()
        data class ReplaceTopFragment(val fragment: Fragment) : Command()
        object PopFragment : Command()
        object FinishActivity : Command()
    }
}
