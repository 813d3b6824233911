/*
 * Defines the rows the passenger dialog list can show. A passenger type row carries a selected
 * flag, and an option row toggles a PassengerOption. All option rows share type, icon, title and
 * checked state, and the extended form also adds a subtitle and a description.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.textref.TextRef

internal sealed interface Item {
    data class Passenger(
        val type: PassengerType,
        val icon: Int,
        val title: TextRef,
        val subtitle: TextRef,
        val selected: Boolean
    ) : Item

    sealed class Option : Item {
        abstract val type: PassengerOption
        abstract val icon: Int
        abstract val title: TextRef
        abstract val checked: Boolean

        data class SimpleOption(
            override val type: PassengerOption,
            override val icon: Int,
            override val title: TextRef,
            override val checked: Boolean
        ) : Option()

        /**
         * Carries more text than SimpleOption, and itemComparator sorts every ExtendedOption after
         * all simple options.
         */
        data class ExtendedOption(
            override val type: PassengerOption,
            override val icon: Int,
            override val title: TextRef,
            override val checked: Boolean,
            val subtitle: TextRef,
            val description: TextRef,
        ) : Option()
    }

    enum class PassengerOption {
        Wheelchair, Walker, Bahncard, PublicTransportTicket, Bluebadge
    }
}
