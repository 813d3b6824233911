/*
 * Pure reducer for the passenger dialog that maps the current State and a Change to a new State,
 * wrapped in a Knot Effect with no action. Passenger rows act as a single choice and option rows
 * toggle by type. Only the public transport ticket option can show or hide the name fields.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import de.halfbit.knot.Effect
import de.halfbit.knot.KnotBuilder

internal class ChangeReducer(
    private val changes: KnotBuilder.ChangesBuilder<State, Change, Void>,
    private val userShouldEnterNameIfNoPublicTransportTicket: Boolean,
) {
    operator fun invoke(state: State, change: Change): Effect<State, Void> = with(changes) {
        when (change) {
            is Change.OnPassengerTypeClicked -> {
                // List indexing throws if position is outside items, and if the clicked item is
                // not a Passenger, every passenger ends up deselected.
                val clickedItem = state.items[change.position]
                val newItems = state.items.map {
                    when (it) {
                        is Item.Passenger -> it.copy(selected = it == clickedItem)
                        else -> it
                    }
                }

                state.copy(items = newItems).only
            }
            is Change.OnPassengerOptionClicked -> {
                val newItems = state.items.map {
                    when {
                        // Options are matched by the identity of their type, so every option
                        // sharing that type gets the new checked value.
                        it is Item.Option && it.type === change.type -> when (it) {
                            is Item.Option.SimpleOption -> it.copy(checked = change.checked)
                            is Item.Option.ExtendedOption -> it.copy(checked = change.checked)
                        }
                        else -> it
                    }
                }

                if (change.type === Item.PassengerOption.PublicTransportTicket) {
                    // When the flag is false, the name fields stay hidden whatever the ticket
                    // state; other options leave showNameInputFields unchanged.
                    val nameInputFieldShouldBeVisible = userShouldEnterNameIfNoPublicTransportTicket &&
                        change.isPublicTransportTicketAndNotSelected

                    state.copy(
                        items = newItems,
                        showNameInputFields = nameInputFieldShouldBeVisible
                    ).only
                } else {
                    state.copy(items = newItems).only
                }
            }
            is Change.OnFirstNameEntered -> state.copy(firstName = change.name).only
            is Change.OnLastNameEntered -> state.copy(lastName = change.name).only
        }
    }
}
