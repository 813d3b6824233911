package com.dormeria.ui.navigation

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.testing.AppTestRunner
import com.dormeria.ui.navigation.NavigationProcessor.Command
import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.Change
import com.dormeria.ui.navigation.model.State
import com.dormeria.ui.navigation.model.types.Workflow
import de.halfbit.knot.Effect
import de.halfbit.knot.knot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChangeReducerTest {

    /** The reducer as the navigation's knot builds it. */
    private val reducer: ChangeReducer = run {
        lateinit var reducer: ChangeReducer
        knot<State, Change, Action> {
            state { initial = State.Splashing() }
            changes {
                reducer = ChangeReducer(this)
                reduce { only }
            }
        }
        reducer
    }
    private val creation = Destination.Ride.Creation()
    private val bookings = Destination.Bookings(false)
    private val status = Destination.Ride.Status("ride_1", fromBookings = false)
    private val onboarding = Destination.User.Onboarding

    private fun ready(vararg workflows: Destination, pending: Destination? = null) =
        State.Ready(workflows.map { Workflow(it) }, pending)

    /** The state after the changes, and the commands they gave. */
    private fun State.after(vararg changes: Change): Pair<State, List<Any>> =
        changes.fold<Change, Pair<State, List<Any>>>(this to emptyList()) { (state, actions), change ->
            when (val effect = reducer(state, change)) {
                is Effect.WithAction -> effect.state to actions + listOfNotNull(effect.action)
                is Effect.WithActions -> effect.state to actions + effect.actions
            }
        }.let { (state, actions) -> state to actions.map { (it as? Action.Process)?.command ?: it } }

    @Test
    fun workflowsArePushedReplacedAndPopped() {
        assertEquals(ready(creation, bookings) to listOf(Command.PushWorkflow(bookings)), ready(creation).after(Change.StartWorkflow(bookings)))
        // A detected screen the user must pass takes the place of the top workflow; a root one of all.
        assertEquals(ready(creation, onboarding) to listOf(Command.ReplaceWorkflow(onboarding)),
            ready(creation, bookings).after(Change.WorkflowDetected(onboarding, isRootWorkflow = false)))
        assertEquals(ready(status) to listOf(Command.ReplaceAllWorkflows(status)),
            ready(creation, bookings).after(Change.WorkflowDetected(status, isRootWorkflow = true)))
        // Nothing detected: the top workflow goes, the last one becomes ride creation.
        assertEquals(ready(creation) to listOf(Command.PopWorkflow), ready(creation, bookings).after(Change.WorkflowDetected(null, true)))
        assertEquals(ready(creation) to listOf(Command.ReplaceAllWorkflows(creation)), ready(bookings).after(Change.WorkflowDetected(null, true)))
        // Back pops the workflow's screens, then the workflow, and on the last one ends the activity.
        val twoScreens = State.Ready(listOf(Workflow(creation), Workflow(bookings, screens = 2)), null)
        assertEquals(ready(creation) to listOf(Command.PopFragment, Command.PopWorkflow),
            twoScreens.after(Change.NavigateBack, Change.NavigateBack))
        assertEquals(listOf(Command.FinishActivity), ready(creation).after(Change.NavigateBack).second)
        // A finished workflow asks the detection what comes next.
        assertEquals(listOf(Action.DetectWorkflow), ready(creation, bookings).after(Change.FinishWorkflow).second)
    }

    @Test
    fun theIntentDestinationWinsOverTheDetectedOne() {
        assertEquals(
            ready(status) to listOf(Action.StartSplashDelay, Action.DetectWorkflow, Command.ReplaceAllWorkflows(status)),
            State.Splashing().after(Change.Start, Change.IntentDestination(status), Change.WorkflowDetected(creation, true), Change.SplashDelayPassed),
        )
        // Arriving once a screen the user must pass is detected, it waits until that one is finished.
        val (held, commands) = State.Splashing(started = true)
            .after(Change.WorkflowDetected(onboarding, false), Change.IntentDestination(status), Change.SplashDelayPassed)
        assertEquals(ready(onboarding, pending = status) to listOf(Command.ReplaceAllWorkflows(onboarding)), held to commands)
        assertEquals(ready(status) to listOf(Command.ReplaceWorkflow(status)), held.after(Change.FinishWorkflow))
        assertEquals(ready(creation, status) to listOf(Command.ReplaceWorkflow(status)),
            ready(creation, onboarding).after(Change.IntentDestination(status), Change.FinishWorkflow))
        // In any other workflow it replaces all workflows at once.
        assertEquals(ready(status) to listOf(Command.ReplaceAllWorkflows(status)), ready(creation, bookings).after(Change.IntentDestination(status)))
    }
}
