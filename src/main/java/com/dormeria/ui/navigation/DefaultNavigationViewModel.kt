/*
 * Presents navigation as a view model backed by a Knot store. Each public method pushes one Change
 * into knot.change, and ChangeReducer computes the next State and its actions. The state, events
 * and actions blocks receive this view model to reach its dependencies. start and stop attach and
 * detach a NavigationProcessor as the delegate of bufferingNavigationProcessor. Screens observe
 * the state through workflowConnectivityError and isSplashing.
 */
package com.dormeria.ui.navigation

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle

import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.marketing.MessageCenterStreamer
import com.dormeria.ui.navigation.actions.DetectWorkflowAction
import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.Change
import com.dormeria.ui.navigation.model.State

import de.halfbit.knot.Knot
import de.halfbit.knot.knot

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The handler, thread check, scheduler and delay length default to the main looper, the
 * computation scheduler and 2. They are internal so that the blocks handed this view model can
 * read them.
 */
class DefaultNavigationViewModel(
    internal val detectWorkflow: DetectWorkflowAction,
    private val deepLinkParser: DeepLinkParser,
    internal val messageCenterStreamer: MessageCenterStreamer,
    internal val savedStateHandle: SavedStateHandle,
    internal val mainHandler: Handler = Handler(Looper.getMainLooper()),
    internal val isMainThread: () -> Boolean = { Looper.myLooper() == Looper.getMainLooper() },
    internal val delayScheduler: Scheduler = Schedulers.computation(),
    internal val delaySec: Long = 2
) : NavigationViewModel() {

    internal val bufferingNavigationProcessor: BufferingNavigationProcessor =
        BufferingNavigationProcessor(isMainThread)
    private val knot: Knot<State, Change>

    init {
        knot = knot<State, Change, Action> {
            enableLogging(this, "Navigation")
            state(StateBlock(this@DefaultNavigationViewModel))
            events(EventsBlock(this@DefaultNavigationViewModel))
            changes {
                val reducer = ChangeReducer(this)
                // Inside reduce, this is the current state, so every change goes through the one
                // ChangeReducer built with this ChangesBuilder.
                reduce { change -> reducer(this, change) }
            }
            actions(ActionsBlock(this@DefaultNavigationViewModel))
        }.also { disposables += it }
    }

    // Both State variants carry the flag. distinctUntilChanged drops repeats, so a retry that
    // leaves the flag false emits nothing.
    override val workflowConnectivityError: Observable<Boolean> = knot.state
        .map {
            when (it) {
                is State.Splashing -> it.workflowConnectivityError
                is State.Ready -> it.workflowConnectivityError
            }
        }.distinctUntilChanged()

    // Blocks the caller until the state observable gives its first value. The result is true only
    // while Splashing with neither a connectivity error nor an interruption, so Ready gives false.
    override val isSplashing: Boolean
        get() = (knot.state.firstOrError().blockingGet() as? State.Splashing)
            ?.let { splashing -> !splashing.workflowConnectivityError && !splashing.interrupted }
            ?: false

    override fun onIntent(intent: Intent) {
        // Intents that the parser cannot turn into a destination yield null and are ignored.
        deepLinkParser.parse(intent)?.let {
            knot.change.accept(Change.IntentDestination(it))
        }
    }

    override fun retryDetectWorkflow() {
        knot.change.accept(Change.DetectWorkflow)
    }

    override fun startWorkflow(destination: Destination) {
        knot.change.accept(Change.StartWorkflow(destination))
    }

    override fun finishWorkflow() {
        knot.change.accept(Change.FinishWorkflow)
    }

    override fun clearOtherWorkflows() {
        knot.change.accept(Change.ClearOtherWorkflows)
    }

    override fun replaceAllWorkflows(destination: Destination) {
        knot.change.accept(Change.ReplaceAllWorkflows(destination))
    }

    override fun navigateTo(fragment: Fragment) {
        knot.change.accept(Change.NavigateToFragment(fragment))
    }

    override fun replaceTopWith(fragment: Fragment) {
        knot.change.accept(Change.ReplaceWithFragment(fragment))
    }

    override fun navigateTo(destination: Destination) {
        knot.change.accept(Change.NavigateToDestination(destination))
    }

    override fun replaceTopWith(destination: Destination) {
        knot.change.accept(Change.ReplaceWithDestination(destination))
    }

    override fun navigateBack() {
        knot.change.accept(Change.NavigateBack)
    }

    // The delegate is attached and processCommands runs before Start is sent. Because the reducer
    // ignores a repeated Start, calling start again after stop only reattaches the processor.
    override fun start(navigationProcessor: NavigationProcessor) {
        bufferingNavigationProcessor.delegate = navigationProcessor
        bufferingNavigationProcessor.processCommands()
        knot.change.accept(Change.Start)
    }

    // Only the delegate is dropped; the store keeps its state, so a later start continues from
    // where it was.
    override fun stop() {
        bufferingNavigationProcessor.delegate = null
    }
}
