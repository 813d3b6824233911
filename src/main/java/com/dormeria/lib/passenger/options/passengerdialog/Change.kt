/*
 * Models the passenger dialog's user actions as events: picking a passenger type by list position,
 * toggling an option, or entering a first or last name.
 */
package com.dormeria.lib.passenger.options.passengerdialog

internal sealed class Change {
    data class OnPassengerTypeClicked(val position: Int) : Change()
    data class OnPassengerOptionClicked(val type: Item.PassengerOption, val checked: Boolean) : Change()
    data class OnFirstNameEntered(val name: String) : Change()
    data class OnLastNameEntered(val name: String) : Change()
}
