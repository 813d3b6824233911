/*
 * Checks the referrals screen for a newly signed-in user against the test backend. A friend is
 * registered first so that another user's valid code exists. The test compares the shown code with
 * the server's record and checks the share text. It has the user's own code refused and then
 * redeems the friend's code. Finally it checks the server flags and that input and button end up
 * disabled.
 */
package com.dormeria.feature.user.referrals

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.ui.widgets.NavigationViewItemId
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ReferralsTest {

    @Test
    fun theOwnCodeIsSharedAndRefusedAndAFriendsCodeRedeemsOnce() {
        val friend = Backend.newPhoneNumber().also { Backend.registerUser(it) }
        // Values of the backend record are untyped, hence the cast to String.
        val friendsCode = Backend.server.user(friend)!!["referral_code"] as String
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.REFERRALS)
        val view = app.awaitScreen<ReferralsFragment>().requireView()
        val ownCode = Backend.server.user(phone)!!["referral_code"] as String
        await { view.findViewById<TextView>(R.id.referralCodeTextView).text.toString().takeIf { it == ownCode } }
        view.findViewById<android.view.View>(R.id.referralShareButton).performClick()
        // The share button starts a chooser, and the text to share sits inside its wrapped intent.
        val share = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The text embeds the user's own code and the backend's legal app page.
        assertEquals("Ride with Dormeria Shuttle! Sign up with my invitation code $ownCode: ${Backend.server.baseUrl()}legal/app",
            share.getStringExtra(Intent.EXTRA_TEXT))

        val code = view.findViewById<EditText>(R.id.redeemEditText)
        val redeem = view.findViewById<android.view.View>(R.id.redeemButton)
        code.setText(ownCode)
        await { redeem.takeIf { it.isEnabled } }.performClick()
        // A refusal shows as an error on the input layout; the poll ends once that error is
        // non-null.
        await { view.findViewById<TextInputLayout>(R.id.redeemTextInputLayout).error?.toString() }
        // After the own code is refused, the redeemed flag stays false.
        assertEquals(false, Backend.server.user(phone)!!["has_redeemed_referral_code"])

        code.setText(friendsCode)
        await { redeem.takeIf { it.isEnabled } }.performClick()
        await { app.texts().takeIf { app.activity.getString(R.string.referrals_redeem_code_correct) in it } }
        assertEquals(true, Backend.server.user(phone)!!["has_redeemed_referral_code"])
        // The friend's count is checked as an absolute value, so it depends on how many referrals
        // a new user starts with on the test backend.
        assertEquals(4, Backend.server.user(friend)!!["remaining_referrals"])
        // Once redeemed, no further code can be entered.
        await { code.takeIf { !it.isEnabled && !redeem.isEnabled } }
    }
}
