/*
 * Immutable dialog snapshot that ChangeReducer replaces with a copy on every change.
 */
package com.dormeria.lib.passenger.options.passengerdialog

internal data class State(
    val items: List<Item>,
    val showNameInputFields: Boolean,
    val firstName: String?,
    val lastName: String?,
)
