/*
 * Checks the first-run flow: a fresh App shows the onboarding Compose screen, and either its
 * continue button or Back leads on to phone-number login. The first test then tears the activity
 * down and starts a new App, which must skip onboarding, so the seen state has to outlive the
 * activity.
 */
package com.dormeria.feature.onboarding

import com.dormeria.R
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.clickComposeText
import com.dormeria.testing.composeNodes
import com.dormeria.testing.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class OnboardingTest {

    @Test
    fun freshInstallSeesTheOnboardingOnceThenTheLogin() {
        val app = App()
        app.awaitScreen<OnboardingFragment>()
        assertTrue(app.activity.getString(R.string.onboarding_title) in app.composeNodes().flatMap { it.texts() })
        app.clickComposeText(app.activity.getString(R.string.onboarding_continue))
        app.awaitScreen<PhoneNumberFragment>()

        // The next start goes straight to the login.
        app.controller.pause().stop().destroy()
        // The second App shares stored state with the first, which is what lets it skip
        // onboarding.
        App().awaitScreen<PhoneNumberFragment>()
    }

    @Test
    fun backFinishesTheOnboardingLikeContinue() {
        val app = App()
        app.awaitScreen<OnboardingFragment>()
        app.activity.onBackPressed()
        app.awaitScreen<PhoneNumberFragment>()
    }
}
