/*
 * Tests the ride-status screen of a booked ride while the backend changes it. The first test moves
 * the ride on the server with advanceRide, waiting for each status text and for a map marker at
 * the vehicle's server position. The second opens the vehicle details and requests a call. The
 * third reaches the status only through a push.
 */
package com.dormeria.ui.screens.ride

import android.view.View
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.mapMarkers
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import com.dormeria.ui.screens.ride.vehicle.VehicleDetailsFragment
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
        ride.app.awaitText("Hauptbahnhof")
        // The vehicle's position comes encrypted through the realtime database as the server moves it.
        fun awaitVehicleMarker() {
            // The server must know the vehicle's position, and it is read again on each call, so
            // every wait uses the position after the latest advance.
            val (lat, lng) = Backend.server.vehiclePosition(ride.id)!!
            await({ "vehicle at $lat,$lng: ${mapMarkers(screen).map { it.position }}" }) {
                // A marker counts when its latitude and longitude differences add up to less than
                // 3e-4; being off by 1e-4 and 1.5e-4 gives 2.5e-4 and matches.
                mapMarkers(screen).find { abs(it.position.latitude - lat) + abs(it.position.longitude - lng) < 3e-4 }
            }
        }
        awaitVehicleMarker()
        Backend.server.advanceRide(ride.id, 200)
        // The marker is awaited again at the position the server now gives.
        awaitVehicleMarker()
        // Ride changes come through the realtime database too.
        Backend.server.advanceRide(ride.id, 300)
        // Each advanceRide step must bring the status text awaited after it.
        ride.app.awaitText("Your vehicle is waiting at the pickup point.")
        Backend.server.advanceRide(ride.id, 90)
        ride.app.awaitText("On the way to your drop-off point.")
        awaitVehicleMarker()
    }

    @Test
    fun vehicleDetailsShowTheVehicleAndDriverAndTheDriverIsAskedToCall() {
        val ride = startWithBookedRide()
        val vehicle = ride.json().getJSONObject("vehicle")
        ride.app.awaitText(vehicle.getString("nickname"))
        ride.app.click(R.id.shuttleGroup)
        ride.app.awaitScreen<VehicleDetailsFragment>()
        ride.app.awaitText(vehicle.getString("license_plate"))
        ride.app.awaitText(ride.json().getJSONObject("driver").getString("first_name"))
        ride.app.click(R.id.requestCallButton)
        awaitDialog("The driver will call you back").click()
        ride.app.awaitText("Your driver will call you shortly.")
        // Once the call is requested the button must end up disabled.
        await { ride.app.activity.findViewById<View>(R.id.requestCallButton).takeIf { !it.isEnabled } }
    }

    @Test
    fun aPushAboutARideOpensThatRide() {
        // A ride that is over and rated is no current ride: only the push leads to it.
        val ride = startWithBookedRide { finishRatedAndPushed() }
        ride.app.awaitScreen<RideStatusFragment>()
        ride.app.awaitText("Your ride is finished.")
        ride.app.awaitText(ride.json().getJSONObject("vehicle").getString("nickname"))
    }
}
