/*
 * Builds the state transitions and processor commands that the navigation reducer returns. Each
 * transition pairs a new State.Ready with an Action.Process wrapping a
 * NavigationProcessor.Command, so the list of workflows in the state and the fragments the
 * processor shows change together. The List<Workflow> helpers treat the last element as the top
 * workflow and return new lists, leaving the input untouched.
 */
package com.dormeria.ui.navigation

import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.NavigationProcessor.Command
import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.State
import com.dormeria.ui.navigation.model.types.Workflow
import de.halfbit.knot.Effect

/**
 * Leaves the splash with [destination] as the only workflow. An intent destination that arrived
 * after detection and that the detected workflow outranks is held until that workflow finishes;
 * otherwise the intent destination is shown at once.
 */
internal fun moveToReadyState(destination: Destination, intentDestination: Destination?): Effect<State, Action> =
    when {
        // When both destinations are equal, nothing is left pending, so the same screen is not
        // queued to open again after itself.
        intentDestination == null || intentDestination == destination -> ready(destination, pendingDestination = null)
        // Example: a detected Onboarding (priority 1) and an intent to a ride status (priority 0)
        // give Ready showing Onboarding, with the status pending. When both priorities are 0, the
        // intent wins in the else branch.
        destination.getPriority() > intentDestination.getPriority() -> ready(destination, intentDestination)
        else -> ready(intentDestination, pendingDestination = null)
    }

/**
 * The state's single workflow and the ReplaceAllWorkflows command carry the same destination, so
 * the state matches what the processor shows.
 */
private fun ready(destination: Destination, pendingDestination: Destination?): Effect<State, Action> =
    Effect.WithAction(
        State.Ready(workflows = listOf(Workflow(destination)), pendingDestination = pendingDestination),
        replaceAllWorkflowsAction(destination),
    )

internal fun popWorkflow(state: State.Ready): Effect<State, Action> =
    Effect.WithAction(state.copy(workflows = state.workflows.dropLast(1)), Command.PopWorkflow.toAction())

internal fun replaceAllWorkflows(state: State.Ready, destination: Destination): Effect<State, Action> =
    Effect.WithAction(state.copy(workflows = listOf(Workflow(destination))), replaceAllWorkflowsAction(destination))

internal fun Command.toAction(): Action = Action.Process(this)

internal fun pushWorkflowAction(destination: Destination) = Command.PushWorkflow(destination).toAction()

internal fun replaceWorkflowAction(destination: Destination) = Command.ReplaceWorkflow(destination).toAction()

internal fun replaceAllWorkflowsAction(destination: Destination) = Command.ReplaceAllWorkflows(destination).toAction()

internal fun pushDestinationAction(destination: Destination) = Command.PushDestination(destination).toAction()

internal fun pushFragmentAction(fragment: Fragment) = Command.PushFragment(fragment).toAction()

internal fun replaceTopDestinationAction(destination: Destination) = Command.ReplaceTopDestination(destination).toAction()

internal fun replaceTopFragmentAction(fragment: Fragment) = Command.ReplaceTopFragment(fragment).toAction()

/**
 * Throws NoSuchElementException on an empty list, as do removeAllExceptTop and the screen-count
 * helpers, which call it.
 */
internal fun List<Workflow>.getTop(): Workflow = last()

internal fun List<Workflow>.push(destination: Destination): List<Workflow> = this + Workflow(destination)

internal fun List<Workflow>.replaceTop(destination: Destination): List<Workflow> = dropLast(1) + Workflow(destination)

internal fun List<Workflow>.removeAllExceptTop(): List<Workflow> = listOf(getTop())

/**
 * Example: a top workflow with screens 2 becomes 3, and the workflows below keep their counts.
 */
internal fun List<Workflow>.increaseTopScreenCount(): List<Workflow> =
    dropLast(1) + getTop().let { it.copy(screens = it.screens + 1) }

internal fun List<Workflow>.decreaseTopScreenCount(): List<Workflow> =
    dropLast(1) + getTop().let { it.copy(screens = it.screens - 1) }

/**
 * Screens the user has to pass before anything else (onboarding, sign-in and the start-up primers)
 * outrank every other destination, so an intent does not interrupt them.
 */
internal fun Destination.getPriority(): Int = when (this) {
    Destination.User.Onboarding,
    Destination.User.Authentication,
    Destination.User.Registration,
    Destination.Generic.MissingEmail,
    Destination.Generic.TrackingPrimer,
    Destination.Generic.PermissionRationale,
    Destination.Generic.ProductPickerPrimer,
    Destination.Generic.MarketingPrimer,
    Destination.Generic.FailedPaymentPrimer,
    -> 1
    else -> 0
}
