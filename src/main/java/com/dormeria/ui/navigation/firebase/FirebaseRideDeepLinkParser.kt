package com.dormeria.ui.navigation.firebase

import android.content.Intent
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.lib.navigator.destination.Destination
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Inject

private const val RIDE_ID = "ride_id"

/**
 * A tapped push about a ride starts the app with the ride id in the intent's data payload; it
 * opens that ride's status.
 */
class FirebaseRideDeepLinkParser @Inject constructor() : DeepLinkParser {

    override fun parse(intent: Intent): Destination? =
        intent.getStringExtra(RIDE_ID)?.let { Destination.Ride.Status(rideId = it, fromBookings = false) }

    @Module
    interface Binder {
        @Binds
        @IntoSet
        fun bindFirebaseRideDeepLinkParser(parser: FirebaseRideDeepLinkParser): DeepLinkParser
    }
}
