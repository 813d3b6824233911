/*
 * Supplies the passenger dialog's option rows through Dagger set multibinding. Each provider adds
 * one Optional<Item> to a shared Set, and the Optional is empty when the option does not apply to
 * the PassengerDialogArguments. Each row's checked state comes from the current passenger, or
 * false when there is none. The bahncard row is the only one that also depends on the white-label
 * features, and it can be built with a subtitle and description.
 */
package com.dormeria.lib.passenger.options.passengerdialog.options

import com.dormeria.appconfig.WhiteLabelFeature
import com.dormeria.lib.passenger.options.R
import com.dormeria.lib.passenger.options.passengerdialog.Item
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.textref.TextRef

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf

@Module
internal class OptionItemsModule {
    @Provides
    @IntoSet
    fun provideBahncardItem(
        args: PassengerDialogArguments,
        features: Set<WhiteLabelFeature>
    ): Optional<Item> {
        // Finds the first feature that is a DbCityTicket; its subtitle and description string
        // resources feed the extended bahncard row.
        val ticketSupported = features.firstOrNull { it as? WhiteLabelFeature.DbCityTicket != null } as WhiteLabelFeature.DbCityTicket?
        val item = when {
            args.constraints.bahncardSupported && ticketSupported != null -> Item.Option.ExtendedOption(
                type = Item.PassengerOption.Bahncard,
                icon = R.drawable.ic_bahn_card,
                title = TextRef.stringRes(R.string.ride_options_bahncard),
                subtitle = TextRef.stringRes(ticketSupported.subtitle),
                checked = args.passenger?.bahncard ?: false,
                description = TextRef.stringRes(ticketSupported.description)
            )
            args.constraints.bahncardSupported -> Item.Option.SimpleOption(
                type = Item.PassengerOption.Bahncard,
                icon = R.drawable.ic_bahn_card,
                title = TextRef.stringRes(R.string.ride_options_bahncard),
                checked = args.passenger?.bahncard ?: false
            )
            else -> null
        }
        // A null item becomes an empty Optional, so the provider still returns a value for the set
        // when the row is left out.
        return optionalOf(item)
    }

    @Provides
    @IntoSet
    fun provideBluebadgeItem(args: PassengerDialogArguments): Optional<Item> {
        val item = when {
            // The bluebadge and public transport rows have no extended form, only the title and
            // switch.
            args.constraints.bluebadgeSupported -> Item.Option.SimpleOption(
                type = Item.PassengerOption.Bluebadge,
                icon = R.drawable.ic_blue_badge,
                title = TextRef.stringRes(R.string.ride_options_bluebadge),
                checked = args.passenger?.bluebadge ?: false
            )
            else -> null
        }
        return optionalOf(item)
    }

    @Provides
    @IntoSet
    fun providePublicTransportItem(args: PassengerDialogArguments): Optional<Item> {
        val item = when {
            args.constraints.publicTransportTicketSupported -> Item.Option.SimpleOption(
                type = Item.PassengerOption.PublicTransportTicket,
                icon = R.drawable.ic_public_transport_ticket,
                title = TextRef.stringRes(R.string.ride_options_public_transport_ticket),
                checked = args.passenger?.publicTransportTicket ?: false
            )
            else -> null
        }
        return optionalOf(item)
    }

    @Provides
    @IntoSet
    fun provideWheelchairItem(args: PassengerDialogArguments): Optional<Item> {
        val item = when {
            // Wheelchair and walker availability come from methods on the arguments rather than
            // from the constraints flags used by the other rows.
            args.getWheelChairEnabled() -> Item.Option.SimpleOption(
                type = Item.PassengerOption.Wheelchair,
                icon = R.drawable.ic_wheelchair,
                title = TextRef.stringRes(R.string.ride_options_wheel_chair),
                checked = args.passenger?.wheelchair ?: false
            )
            else -> null
        }
        return optionalOf(item)
    }

    @Provides
    @IntoSet
    fun provideWalkerItem(args: PassengerDialogArguments): Optional<Item> {
        val item = when {
            args.getWalkerEnabled() -> Item.Option.SimpleOption(
                type = Item.PassengerOption.Walker,
                icon = R.drawable.ic_walker,
                title = TextRef.stringRes(R.string.ride_options_walker),
                checked = args.passenger?.walker ?: false
            )
            else -> null
        }
        return optionalOf(item)
    }
}
