/*
 * Opens the account screen for a freshly registered user and checks three things. The screen shows
 * the server's data, the concessionary fare screen starts an e-mail intent, and deleting the
 * account signs the user out and removes both the server user and local preferences. openAccount
 * starts the app signed in, opens the account item from the drawer and waits for the delete entry,
 * so the texts are read only after the screen has rendered.
 */
package com.dormeria.ui.screens.account.manage

import android.content.Intent
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import com.dormeria.ui.screens.account.concessionary.ConcessionaryFareFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ManageAccountTest {

    private fun openAccount(phone: String): App = App.signedIn(phone).apply {
        awaitScreen<RideCreationFragment>()
        openFromDrawer(NavigationViewItemId.ACCOUNT)
        awaitScreen<ManageAccountFragment>()
        await<Any> { composeTexts().takeIf { "Delete account" in it } }
    }

    @Test
    fun showsTheServersAccountDataAndAppliesForAConcessionaryFareByEmail() {
        val phone = Backend.newPhoneNumber()
        val app = openAccount(phone)
        val texts = app.composeTexts()
        // The expected texts are built from the server's user record, so the test does not depend
        // on generated names or ids.
        val user = Backend.server.user(phone)!!
        assertEquals(false, user["email_confirmed"])
        assertTrue(texts.toString(), texts.containsAll(listOf("${user["first_name"]} ${user["last_name"]}",
            "Customer ID: ${user["customer_id"]}", "${user["email"]}", "Please confirm your email address")))
        // The phone number appears inside a longer text, so only containment is checked.
        assertTrue(texts.any { it.contains(phone) })

        app.clickCompose("Concessionary fare")
        app.awaitScreen<ConcessionaryFareFragment>().requireView().findViewById<android.view.View>(R.id.applyNow).performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // returns it.
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@dormeria.localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun deletingTheAccountLogsOutAndRemovesTheUserOnTheServer() {
        val phone = Backend.newPhoneNumber()
        val app = openAccount(phone)
        app.clickCompose("Delete account")
        // The second click confirms the deletion in the dialog that the first one opens.
        app.clickCompose("Delete")
        // Reaching the phone number screen shows that the app has signed out.
        app.awaitScreen<PhoneNumberFragment>()
        assertNull(Backend.server.user(phone))
        assertNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())
        // The local data went with it, e.g. the product picked before.
        assertNull(appPreferences().getString("selected_product_id", null))
    }
}
