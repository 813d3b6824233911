package com.dormeria.ui.navigation

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.model.Change

import kotlinx.coroutines.flow.FlowCollector

// Turns each message id into an intent destination pointing at that message.
internal class MessageIntentFlowCollector<T>(
    private val collector: FlowCollector<Change>
) : FlowCollector<String> {
    /**
     * Each id becomes its own change, so a later message replaces an earlier intent destination
     * while splashing.
     */
    override suspend fun emit(value: String) {
        collector.emit(Change.IntentDestination(Destination.User.MessageCenter.Message(value)))
    }
}
