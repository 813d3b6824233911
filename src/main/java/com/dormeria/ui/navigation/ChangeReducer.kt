/*
 * Reduces navigation changes into a new navigation State plus an optional follow-up action for a
 * Knot store. Splashing collects the detected workflow, any intent destination and the
 * splash-delay flag until both detection and delay are done. Ready holds a stack of workflows
 * whose top entry counts its screens. Emitted actions run elsewhere, and their results return as
 * further changes, so the two halves of the splash can arrive in either order.
 */
package com.dormeria.ui.navigation

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.Change
import com.dormeria.ui.navigation.model.State

import de.halfbit.knot.Effect
import de.halfbit.knot.KnotBuilder

/**
 * Holds the ChangesBuilder so that its helpers are in scope during reduction: only gives the state
 * with no action, and plus gives the state with an action.
 */
internal class ChangeReducer(
    private val changes: KnotBuilder.ChangesBuilder<State, Change, Action>
) {

    operator fun invoke(state: State, event: Change): Effect<State, Action> = with(changes) {
        when (event) {
            // Only the first Start while Splashing starts the delay and detection. Later Starts
            // change nothing, including the one the view model sends on every start.
            Change.Start -> when (state) {
                is State.Splashing -> when (state.started) {
                    false -> state
                        .copy(started = true)
                        .plus(Action.StartSplashDelay)
                        .plus(Action.DetectWorkflow)
                    true -> state.only
                }
                else -> state.only
            }
            // The splash ends only once both the delay and detection are done. If detection has
            // not yet stored a start destination, the delay is just recorded and the
            // WorkflowDetected branch finishes the move.
            Change.SplashDelayPassed -> when (state) {
                is State.Splashing -> when {
                    state.startDestination == null -> state
                        .copy(splashDelayPassed = true)
                        .only
                    else -> moveToReadyState(state.startDestination, state.intentDestination)
                }
                else -> state.unexpected(event)
            }
            // The flag is cleared again by a DetectWorkflow retry.
            Change.WorkflowConnectivityFailed -> when (state) {
                is State.Splashing -> state.copy(workflowConnectivityError = true).only
                is State.Ready -> state.copy(workflowConnectivityError = true).only
            }
            // Interruption only counts before Ready; once Ready it is ignored.
            Change.WorkflowInterrupted -> when (state) {
                is State.Splashing -> state.copy(interrupted = true).only
                is State.Ready -> state.only
            }
            Change.DetectWorkflow -> when (state) {
                is State.Splashing ->
                    state.copy(workflowConnectivityError = false)
                        .plus(Action.DetectWorkflow)
                is State.Ready -> state.copy(workflowConnectivityError = false)
                    .plus(Action.DetectWorkflow)
            }
            is Change.WorkflowDetected -> when (state) {
                is State.Splashing -> {
                    // Destination precedence is an intent destination first, then the detected
                    // one, then a new ride creation.
                    val startDestination = state.intentDestination ?: event.destination
                    ?: Destination.Ride.Creation()
                    // This mirrors the SplashDelayPassed branch: when detection finishes first, it
                    // only stores the destination.
                    when (state.splashDelayPassed) {
                        false -> state.copy(startDestination = startDestination).only
                        true -> moveToReadyState(startDestination, state.intentDestination)
                    }
                }
                is State.Ready -> when (event.destination) {
                    // With no detected destination while Ready, two or more workflows go to
                    // popWorkflow; otherwise all workflows are replaced by a new ride creation.
                    null -> when (state.workflows.size > 1) {
                        true -> popWorkflow(state)
                        false -> replaceAllWorkflows(state, Destination.Ride.Creation())
                    }
                    else -> when (event.isRootWorkflow) {
                        // A root workflow goes through replaceAllWorkflows. Any other workflow
                        // goes through replaceTop, together with a replace action for the same
                        // destination.
                        true -> replaceAllWorkflows(state, event.destination)
                        else -> state
                            .copy(workflows = state.workflows.replaceTop(event.destination))
                            .plus(replaceWorkflowAction(event.destination))
                    }
                }
            }
            is Change.StartWorkflow -> when (state) {
                is State.Ready -> state
                    .copy(workflows = state.workflows.push(event.destination))
                    .plus(pushWorkflowAction(event.destination))
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            // A pending destination, stored when a lower-priority intent arrived, goes through
            // replaceTop and is then cleared. With none pending, detection runs again and the
            // resulting WorkflowDetected decides what comes next.
            Change.FinishWorkflow -> when (state) {
                is State.Splashing -> state.only
                is State.Ready -> when {
                    state.pendingDestination != null ->
                        state
                            .copy(
                                workflows = state.workflows.replaceTop(state.pendingDestination),
                                pendingDestination = null
                            )
                            .plus(replaceWorkflowAction(state.pendingDestination))
                    else -> state
                        .plus(Action.DetectWorkflow)
                }
            }
            // Like the stack edits below, this change is accepted only in Ready and throws in any
            // other state.
            Change.ClearOtherWorkflows -> when (state) {
                is State.Ready -> state
                    .copy(workflows = state.workflows.removeAllExceptTop())
                    .only
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            is Change.NavigateToDestination -> when (state) {
                is State.Ready -> state
                    .copy(workflows = state.workflows.increaseTopScreenCount())
                    .plus(pushDestinationAction(event.destination))
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            is Change.NavigateToFragment -> when (state) {
                is State.Ready -> state
                    .copy(workflows = state.workflows.increaseTopScreenCount())
                    .plus(pushFragmentAction(event.fragment))
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            is Change.ReplaceWithFragment -> when (state) {
                is State.Ready -> state
                    .plus(replaceTopFragmentAction(event.fragment))
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            is Change.ReplaceWithDestination -> when (state) {
                is State.Ready -> state
                    .plus(replaceTopDestinationAction(event.destination))
                else -> throw IllegalStateException("Unexpected $event in $state")
            }
            is Change.ReplaceAllWorkflows -> when (state) {
                is State.Splashing -> state
                    .copy(startDestination = event.destination)
                    .plus(if (state.splashDelayPassed) Action.DetectWorkflow else null)
                is State.Ready -> replaceAllWorkflows(state, event.destination)
            }
            // Back while Splashing closes the activity. When Ready, a top workflow with several
            // screens loses one screen and pops a fragment, so 3 screens become 2. With one screen
            // left, back pops the workflow if others remain and otherwise closes the activity.
            // NavigateTo changes raise the count, while Replace changes leave it alone, so a
            // replace adds no back step.
            Change.NavigateBack -> when (state) {
                is State.Splashing -> state
                    .plus(NavigationProcessor.Command.FinishActivity.toAction())
                is State.Ready -> when {
                    state.workflows.getTop().screens == 1 -> when {
                        state.workflows.size > 1 -> popWorkflow(state)
                        else -> state
                            .plus(NavigationProcessor.Command.FinishActivity.toAction())
                    }
                    else -> state
                        .copy(workflows = state.workflows.decreaseTopScreenCount())
                        .plus(NavigationProcessor.Command.PopFragment.toAction())
                }
            }
            is Change.IntentDestination -> when (state) {
                is State.Splashing -> state
                    .copy(intentDestination = event.destination)
                    .only
                // A lower-priority intent waits until the current workflow is finished.
                is State.Ready ->
                    when (state.workflows.getTop().destination.getPriority() > event.destination.getPriority()) {
                        // The comparison is strict, so an intent of equal priority replaces the
                        // workflows at once. For example, with a top priority of 2, an intent of
                        // priority 1 waits here, while an intent of 2 or 3 goes to the branch
                        // below.
                        true -> state
                            .copy(pendingDestination = event.destination)
                            .only
                        false -> replaceAllWorkflows(state, event.destination)
                    }
            }
        }
    }
}
