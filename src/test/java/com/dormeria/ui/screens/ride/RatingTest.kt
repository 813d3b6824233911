package com.dormeria.ui.screens.ride

import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.referrals.prompt.ReferralsPromptFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.rating.RatingFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RatingTest {

    @Test
    fun aRatingWithACommentReachesTheServerAndZeroStarsAreRefused() {
        // The finished ride is still the current one until it is rated: the app opens its rating.
        val ride = startWithBookedRide { finish(); null }
        val screen = ride.app.awaitScreen<RatingFragment>()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.ratings)
        fun bar(question: String) = await({ "rating bar $question, texts ${ride.app.texts(list)}" }) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { question in ride.app.texts(it) }?.findViewById<RatingBar>(R.id.ratingBar)
        }
        bar("How was your ride?").rating = 5f
        // Stars taken back to none: the driver still gets the one star a rating can't go below.
        bar("How friendly was the driver?").rating = 2f
        bar("How friendly was the driver?").rating = 0f
        await { bar("How friendly was the driver?").takeIf { it.rating == 1f } }
        screen.requireView().findViewById<EditText>(R.id.commentTextInput).setText("Friendly and on time")
        // The ride changes meanwhile (a tip from elsewhere): the rating goes with its new version.
        Backend.call("POST", "api/passenger/rides/${ride.id}/tip", ride.token, JSONObject().put("amount", 100)
            .put("payment_method", JSONObject().put("payment_method_type", "SERVICE_CREDITS")))
        ride.app.click(R.id.rateNowButton)
        val rating = await { ride.json().optJSONObject("rating") }
        assertEquals(listOf(5, 1, "Friendly and on time"), listOf(rating.getInt("ride_rating"), rating.getInt("driver_rating"), rating.getString("comment")))
        // Then the user is asked to share their referral code.
        ride.app.awaitScreen<ReferralsPromptFragment>()
        ride.app.awaitText(Backend.server.user(ride.phone)!!["referral_code"] as String)
        ride.app.click(R.id.closeButton)
        ride.app.awaitScreen<RideCreationFragment>()
    }

    @Test
    fun aRatingTheServerRefusesSaysSo() {
        val ride = startWithBookedRide { finish(); null }
        ride.app.awaitScreen<RatingFragment>()
        // Meanwhile the ride is rated on another device.
        Backend.call("POST", "api/passenger/rides/${ride.id}/rating", ride.token, JSONObject().put("ride_version", ride.json().getInt("version")).put("ride_rating", 4))
        ride.app.click(R.id.rateNowButton)
        ride.app.awaitText("Something went wrong. Please try again.")
        assertTrue(ride.app.screen is RatingFragment)
    }
}
