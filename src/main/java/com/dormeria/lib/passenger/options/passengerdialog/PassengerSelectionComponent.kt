/*
 * Declares the Dagger component that builds the passenger selection view model from the app
 * configuration dependency and PassengerSelectionModule. It also defines how dialog list items are
 * sorted.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import com.dormeria.appconfig.AppConfigurationComponent
import com.dormeria.domain.ride.models.PassengerType
import dagger.Component

@Component(
    dependencies = [
        AppConfigurationComponent::class,
    ],
    modules = [
        PassengerSelectionModule::class
    ]
)
internal interface PassengerSelectionComponent {
    val viewModel: PassengerSelectionViewModel
}

// Passengers come before options; within each group items are ordered by their type.
internal val itemComparator: Comparator<Item> = compareBy<Item>(::getPriority)
    .thenBy(::getTypePriority)

private fun getPriority(item: Item): Int = when (item) {
    is Item.Passenger -> 0
    is Item.Option -> 1
    else -> Int.MAX_VALUE
}

/**
 * Adults rank before children and infants, and simple options rank 0 to 4 with the public
 * transport ticket first. Extended options get ranks near Int.MAX_VALUE, which puts them after
 * every simple option and in reverse order: Walker (MAX_VALUE - 4) sorts before
 * PublicTransportTicket (MAX_VALUE).
 */
private fun getTypePriority(item: Item): Int = when (item) {
    is Item.Passenger -> when (item.type) {
        PassengerType.ADULT -> 0
        PassengerType.CHILD -> 1
        PassengerType.INFANT -> 2
    }
    is Item.Option.SimpleOption -> when (item.type) {
        Item.PassengerOption.PublicTransportTicket -> 0
        Item.PassengerOption.Bahncard -> 1
        Item.PassengerOption.Bluebadge -> 2
        Item.PassengerOption.Wheelchair -> 3
        Item.PassengerOption.Walker -> 4
    }
    is Item.Option.ExtendedOption -> when (item.type) {
        Item.PassengerOption.PublicTransportTicket -> Int.MAX_VALUE - 0
        Item.PassengerOption.Bahncard -> Int.MAX_VALUE - 1
        Item.PassengerOption.Bluebadge -> Int.MAX_VALUE - 2
        Item.PassengerOption.Wheelchair -> Int.MAX_VALUE - 3
        Item.PassengerOption.Walker -> Int.MAX_VALUE - 4
    }
    else -> Int.MAX_VALUE
}
