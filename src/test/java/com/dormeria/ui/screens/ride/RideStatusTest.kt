package com.dormeria.ui.screens.ride

import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.mapMarkers
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RideStatusTest {

    @Test
    fun bookedRideShowsItsStatusAndTheVehicleMovesAsTheServerMovesIt() {
        val ride = startWithBookedRide()
        val screen = ride.app.awaitScreen<RideStatusFragment>()
        ride.app.awaitText("Your vehicle is on its way to the pickup point.")
        ride.app.awaitText(ride.json().getJSONObject("booking").getString("verification_code"))
        // The vehicle's position comes encrypted through the realtime database as the server moves it.
        fun awaitVehicleMarker() {
            val (lat, lng) = Backend.server.vehiclePosition(ride.id)!!
            await({ "vehicle at $lat,$lng: ${mapMarkers(screen).map { it.position }}" }) {
                mapMarkers(screen).find { abs(it.position.latitude - lat) + abs(it.position.longitude - lng) < 3e-4 }
            }
        }
        awaitVehicleMarker()
        Backend.server.advanceRide(ride.id, 200)
        awaitVehicleMarker()
        // Ride changes come through the realtime database too.
        Backend.server.advanceRide(ride.id, 300)
        ride.app.awaitText("Your vehicle is waiting at the pickup point.")
        Backend.server.advanceRide(ride.id, 90)
        ride.app.awaitText("On the way to your drop-off point.")
        awaitVehicleMarker()
    }
}
