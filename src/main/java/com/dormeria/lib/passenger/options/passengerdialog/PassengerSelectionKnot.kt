/*
 * Builds the passenger dialog's state machine and turns its final items and name into a Passenger.
 * The initial state takes the given items and names and decides whether the name fields show.
 * Every later change goes through one ChangeReducer created with the same name-required flag.
 * buildSelection reads the selected type and the checked options from the item list.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import com.dormeria.domain.ride.models.Passenger
import de.halfbit.knot.Knot
import de.halfbit.knot.knot

/**
 * The name fields show while the name is required and no public transport ticket is checked.
 */
internal fun createKnot(
    initialItems: List<Item>,
    initialFirstName: String?,
    initialLastName: String?,
    userShouldEnterNameIfNoPublicTransportTicket: Boolean,
): Knot<State, Change> = knot<State, Change, Void> {
    // For example, when a name is required and the ticket option starts checked, the name fields
    // start hidden.
    state {
        initial = State(
            items = initialItems,
            showNameInputFields = userShouldEnterNameIfNoPublicTransportTicket && !initialItems.isChecked(Item.PassengerOption.PublicTransportTicket),
            firstName = initialFirstName,
            lastName = initialLastName,
        )
    }
    changes {
        // Created once per knot with this changes scope, then called for each change.
        val reducer = ChangeReducer(this, userShouldEnterNameIfNoPublicTransportTicket)
        reduce { change -> reducer(this, change) }
    }
}

/**
 * Reads only the change's own type and checked values, not the current state.
 */
internal val Change.OnPassengerOptionClicked.isPublicTransportTicketAndNotSelected: Boolean
    get() = type == Item.PassengerOption.PublicTransportTicket && !checked

/**
 * The passenger as chosen: the selected type, the checked options and the name when both parts
 * are given.
 */
internal fun buildSelection(items: List<Item>, firstName: String?, lastName: String?): Passenger = Passenger(
    name = if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) Passenger.Name(firstName, lastName) else null,
    type = items.filterIsInstance<Item.Passenger>().first { it.selected }.type,
    wheelchair = items.isChecked(Item.PassengerOption.Wheelchair),
    bahncard = items.isChecked(Item.PassengerOption.Bahncard),
    walker = items.isChecked(Item.PassengerOption.Walker),
    publicTransportTicket = items.isChecked(Item.PassengerOption.PublicTransportTicket),
    bluebadge = items.isChecked(Item.PassengerOption.Bluebadge),
)

/**
 * An option missing from the list counts as unchecked.
 */
private fun List<Item>.isChecked(option: Item.PassengerOption): Boolean =
    filterIsInstance<Item.Option>().any { it.type == option && it.checked }
