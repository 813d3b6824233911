package com.dormeria

import com.dormeria.feature.onboarding.OnboardingFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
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
}
