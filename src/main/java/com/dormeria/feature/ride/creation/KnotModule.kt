package com.dormeria.feature.ride.creation

import android.content.SharedPreferences
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.MapMovement
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.UserLocationData
import com.dormeria.feature.ride.creation.utils.toMapViewport
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.local.storage.PersistedValue
import com.dormeria.lib.local.storage.persistedBoolean
import com.dormeria.lib.location.actions.GetLocationPermissionAction
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import dagger.Module
import dagger.Provides
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.compositeKnot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

private const val TICKET_REMINDER_SEEN_KEY = "ticketReminderSeen"
private const val START_ZOOM = 10f

/** Where the map stands until the product's area is known. */
internal val START_MAP_VIEWPORT = Point(0.0, 0.0).toMapViewport(START_ZOOM)

/**
 * Holds the start data of one ride creation screen and provides the knot and the event queues
 * its delegates share.
 */
@Module
internal class KnotModule(private val startData: StartData) {

    /**
     * The knot starts with the requested origin, destination and time. The product delegate moves
     * it to Ready once the product is known.
     */
    @Provides
    @RideCreationScope
    fun provideKnot(getLocationPermissionAction: GetLocationPermissionAction): CompositeKnot<State> {
        val permissionGranted = runBlocking { getLocationPermissionAction().first() }
        return compositeKnot<State> {
            state {
                initial = State.Starting(
                    mapViewport = START_MAP_VIEWPORT,
                    mapMovement = MapMovement.IDLE,
                    userLocationData = if (permissionGranted) UserLocationData.Absent else UserLocationData.PermissionDenied,
                    origin = startData.origin,
                    destination = startData.destination,
                    bookingTime = startData.bookingTime,
                    rideId = startData.rideId,
                )
                observeOn = AndroidSchedulers.mainThread()
            }
        }
    }

    @Provides
    @RideCreationScope
    fun provideDisposables(): CompositeDisposable = CompositeDisposable()

    @Provides
    @RideCreationScope
    fun provideSnackbarEventQueue(): EventQueue<TextRef> = EventQueue.create()

    @Provides
    @RideCreationScope
    fun provideNavigationEventQueue(): EventQueue<Destination> = EventQueue.create()

    @Provides
    @RideCreationScope
    fun provideDialogEvents(): EventQueue<DialogData<DialogEvent>> = EventQueue.create()

    /**
     * Null when the screen was started without a product; the selected product is used then.
     */
    @Provides
    @RideCreationScope
    fun provideProductId(): String? = startData.productId

    @Provides
    @RideCreationScope
    @JvmName("provideTicketReminderPersistedValue\$feature_ride_creation_release")
    internal fun provideTicketReminderPersistedValue(sharedPreferences: SharedPreferences): PersistedValue<Boolean> =
        sharedPreferences.persistedBoolean(TICKET_REMINDER_SEEN_KEY)
}
