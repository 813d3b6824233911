/*
 * Tests map interactions during ride creation, with geocoding served by the ServerGeocoder shadow.
 * In the first test the camera is moved near a point-of-interest pin, the pin's screen position is
 * tapped with real touch events, and clicking the info window that opens must make that place the
 * origin. In the second, a product serving fixed stations offers them in a number picker after the
 * origin is confirmed, and the selected station becomes the destination.
 */
package com.dormeria.feature.ride.creation

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.dormeria.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.RideCreationSteps.map
import com.dormeria.testing.RideCreationSteps.pick
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.RideCreationSteps.view
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.Spots
import com.dormeria.testing.await
import com.shawnlin.numberpicker.NumberPicker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class MapPlacesTest {

    @Test
    fun aPointOfInterestTappedOnTheMapBecomesTheOrigin() {
        val app = App.signedIn()
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        // Close to the zoo, its venue shows as a pin of its own; a tap opens its window.
        val zoo = LatLng(50.1166, 8.6990)
        val map = app.map
        // The camera is centred just south of the pin at zoom 17, close enough for the venue's own
        // pin to show.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(50.1150, 8.6990), 17f, 0f, 0f)))
        val mapView = app.view<MapView>(R.id.mapView)
        // The poll ends once the pin exists and is visible; its screen coordinates then come from
        // the map's projection.
        val (x, y) = await({ "zoo pin" }) { map.markers.firstOrNull { it.position == zoo && it.isVisible }?.let { map.projection.screenXY(zoo) } }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same place make a tap; it lands 18 dp above the pin's
            // projected point, for example 36 px at density 2, so it hits the pin's icon.
            mapView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, x.toFloat(), (y - 18 * mapView.resources.displayMetrics.density).toFloat(), 0))
        }
        // The info window is the first FrameLayout child of the map view; its absence keeps await
        // polling.
        val window = await({ "info window, texts ${app.texts()}" }) { (0 until mapView.childCount).map { mapView.getChildAt(it) }.firstOrNull { it is FrameLayout } }
        assertEquals(true, "Zoo" in app.texts(window))
        window.performClick()
        await({ "origin Zoo, texts ${app.texts()}" }) { app.view<TextView>(R.id.locationTextView).text.toString().takeIf { it.startsWith("Zoo") } }
    }

    @Test
    fun aProductServingFixedStationsTakesTheDestinationFromItsStations() {
        val app = App.signedIn(product = "product_night")
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        app.press(R.id.confirmButton)
        val picker = app.view<NumberPicker>(R.id.stationPicker)
        assertEquals(listOf("Hauptbahnhof", "Konstablerwache"), picker.displayedValues.toList())
        // value indexes displayedValues, so the station selected by default is the one that must
        // become the destination.
        val station = picker.displayedValues[picker.value]
        app.press(R.id.confirmButton)
        await({ "destination $station, texts ${app.texts()}" }) { app.view<TextView>(R.id.destinationTextView).text.toString().takeIf { it == station } }
    }
}
