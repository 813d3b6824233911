package com.dormeria

import com.dormeria.feature.onboarding.OnboardingFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.resolve
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun freshInstallStartsWithTheOnboarding() {
        App().awaitScreen<OnboardingFragment>()
    }

    @Test
    fun signedInUserStartsOnRideCreation() {
        App.signedIn().awaitScreen<RideCreationFragment>()
    }

    @Test
    fun signedInUserWithABookedRideStartsOnItsStatus() {
        val ride = startWithBookedRide()
        assertEquals(ride.id, ride.app.awaitScreen<RideStatusFragment>().requireArguments().getString("rideIdArg"))
    }

    @Test
    fun aLinkTheAppIsStartedWithWinsOverTheBookedRide() {
        val link = resolve("dormeria://app/createRide?origin_lat=50.1078&origin_lng=8.6650&destination_lat=50.1150&destination_lng=8.6880")
        startWithBookedRide { link }.app.awaitScreen<RideCreationFragment>()
    }
}
