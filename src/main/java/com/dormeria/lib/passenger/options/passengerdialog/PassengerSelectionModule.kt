/*
 * Supplies the passenger dialog's arguments and builds its view model from the set of optional
 * items that the two included item modules contribute. Each item provider reads the arguments that
 * this module hands out.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsModule
import dagger.Module
import dagger.Provides
import se.gustavkarlsson.koptional.Optional

/**
 * Builds the dialog's view model from the items the item modules offer for these arguments.
 */
@Module(includes = [PassengerItemsModule::class, OptionItemsModule::class])
internal class PassengerSelectionModule(private val arguments: PassengerDialogArguments) {
    /**
     * Exposes the constructor argument to the graph, so the item providers can take the arguments
     * as a dependency.
     */
    @Provides
    fun provideArguments(): PassengerDialogArguments = arguments

    /**
     * Empty Optionals are dropped before sorting by itemComparator. The name fields are prefilled
     * only when a passenger with a name was passed in; otherwise they start as null.
     */
    @Provides
    fun providesViewModel(items: Set<@JvmSuppressWildcards Optional<Item>>): PassengerSelectionViewModel =
        PassengerSelectionViewModel(
            initialItems = items.mapNotNull { it.value }.sortedWith(itemComparator),
            initialFirstName = arguments.passenger?.name?.firstName,
            initialLastName = arguments.passenger?.name?.lastName,
            userShouldEnterNameIfNoPublicTransportTicket = arguments.constraints.userShouldEnterNameIfNoPublicTransportTicket,
        )
}
