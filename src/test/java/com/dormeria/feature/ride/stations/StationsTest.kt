/*
 * Checks that tapping the drop-off of a booked ride opens the stations screen, which lists
 * upcoming departures for the drop-off station on its first page and station info on its second.
 * startWithBookedRide supplies the app already showing the ride, and each check polls the visible
 * texts until they appear.
 */
package com.dormeria.feature.ride.stations

import androidx.viewpager2.widget.ViewPager2
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StationsTest {

    @Test
    fun theDropoffStationShowsItsDeparturesAndInfo() {
        val ride = startWithBookedRide()
        ride.app.awaitText("Konstablerwache")
        ride.app.click(R.id.dropoffGroup)
        val screen = ride.app.awaitScreen<StationsFragment>()
        // The next departures of its lines (S6, U7, 30) after the drop-off, from the backend's schedule.
        await({ "departures among ${ride.app.texts(screen.requireView())}" }) {
            // Passes as soon as any one of the three destination texts is shown, looking only
            // inside the stations screen's own view.
            ride.app.texts(screen.requireView()).find { it in listOf("Friedberg", "Hausen", "Bad Vilbel") }
        }
        // Setting currentItem directly moves the pager to index 1, the info page, without a swipe.
        screen.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        ride.app.awaitText("Stop of the shuttle at Konstablerwache.")
    }
}
