package com.dormeria.ui.navigation

import com.dormeria.lib.knot.flowSource
import com.dormeria.ui.navigation.model.Change
import de.halfbit.knot.EventsBuilder
import kotlinx.coroutines.flow.flow

/**
 * Message ids opened from the message center (for example from a push) become intent
 * destinations.
 */
internal class EventsBlock(private val model: DefaultNavigationViewModel) : (EventsBuilder<Change>) -> Unit {

    override fun invoke(events: EventsBuilder<Change>) {
        events.flowSource {
            flow { model.messageCenterStreamer.messageIds.collect(MessageIntentFlowCollector<String>(this)) }
        }
    }
}
