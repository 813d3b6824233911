/*
 * Checks that a call refused for a login the backend no longer knows leads to the phone number
 * screen with the unauthorized message and clears the stored auth. Snackbar texts are recorded as
 * they are added, because one may time out before it is checked.
 */
package com.dormeria.plugins.authorization

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.startSignedIn
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UnauthorizedTest {

    @Test
    fun aLoginTheBackendNoLongerKnowsLeadsToTheLogin() {
        val user = startSignedIn()
        val app = user.app
        app.awaitScreen<RideCreationFragment>()
        // The snackbars put on the screen: one may time out between two looks at the screen.
        val shown = mutableListOf<String>()
        app.activity.findViewById<ViewGroup>(R.id.rootCoordinatorLayout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // Added children without a snackbar text view give null and are skipped.
                child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { shown += it.text.toString() }
            }
            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        // The account is deleted on another device; the next call of this app is refused.
        Backend.call("DELETE", "api/passenger/user", user.token, null)
        // Opening the account makes the app call the backend with the deleted user's token.
        app.activity.navigator.startWorkflow(Destination.User.Account)
        app.awaitScreen<PhoneNumberFragment>()
        // The recorded texts are searched, so a snackbar that has already gone still counts.
        await({ "the message among $shown" }) { shown.find { it == app.activity.getString(R.string.user_unauthorized_message) } }
        // The refused login is cleared, so no restart brings it back.
        assertNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())
    }
}
