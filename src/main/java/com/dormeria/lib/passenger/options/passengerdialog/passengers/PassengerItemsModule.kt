/*
 * Dagger module that puts one Optional item per passenger type into the set from which the
 * dialog's view model is built. Each of the three providers calls the private item helper with its
 * type, title and subtitle string resources.
 */
package com.dormeria.lib.passenger.options.passengerdialog.passengers

import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.lib.passenger.options.R
import com.dormeria.lib.passenger.options.passengerdialog.Item
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.textref.TextRef
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf

/**
 * One page per passenger type the product takes. The passenger's own type is selected, a new
 * passenger starts with the first type offered.
 */
@Module
internal class PassengerItemsModule {
    /**
     * IntoSet adds this Optional to the shared item set; PassengerSelectionModule drops it there
     * when it is empty.
     */
    @Provides
    @IntoSet
    fun provideAdultItem(args: PassengerDialogArguments): Optional<Item> =
        args.item(PassengerType.ADULT, R.string.ride_options_adult, R.string.ride_options_adult_description)

    @Provides
    @IntoSet
    fun provideChildItem(args: PassengerDialogArguments): Optional<Item> =
        args.item(PassengerType.CHILD, R.string.ride_options_children, R.string.ride_options_children_description)

    @Provides
    @IntoSet
    fun provideInfantsItem(args: PassengerDialogArguments): Optional<Item> =
        args.item(PassengerType.INFANT, R.string.ride_options_infant, R.string.ride_options_infant_description)

    /**
     * Example with supported types CHILD, ADULT and no passenger: the preselected type is CHILD,
     * so the CHILD item is selected and ADULT is not. INFANT is not supported, so takeIf gives
     * null. If the passenger's type is unsupported, no item is selected.
     */
    private fun PassengerDialogArguments.item(type: PassengerType, title: Int, subtitle: Int): Optional<Item> {
        val supportedTypes = constraints.supportedPassengerTypes
        // Selection is computed before the support filter; an unsupported type is discarded
        // afterwards regardless of its flag.
        val item = Item.Passenger(
            type = type,
            icon = R.drawable.ic_person,
            title = TextRef.stringRes(title),
            subtitle = TextRef.stringRes(subtitle),
            selected = (passenger?.type ?: supportedTypes.firstOrNull()) == type,
        ).takeIf { type in supportedTypes }
        // optionalOf turns a null item into an empty Optional, so an unsupported type contributes
        // nothing visible.
        return optionalOf(item)
    }
}
