/*
 * Edits the user's name from the account screen and checks the server's copy. A first name of only
 * a space keeps save disabled and the stored name unchanged. The profile is then changed through
 * the API behind the app's back, and a padded new name must still be saved, trimmed, and appear on
 * the account screen.
 */
package com.dormeria.ui.screens.account.editname

import android.widget.Button
import android.widget.EditText
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.settle
import com.dormeria.ui.screens.account.manage.ManageAccountFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EditNameTest {

    @Test
    fun aNewNameReachesTheServerAndAnEmptyOneIsRefused() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        app.clickCompose("Alex Tester")
        val view = app.awaitScreen<EditNameFragment>().requireView()
        val first = view.findViewById<EditText>(R.id.firstNameTextField)
        val last = view.findViewById<EditText>(R.id.lastNameTextField)
        val save = view.findViewById<Button>(R.id.updateButton)
        // The fields fill asynchronously, so the edit waits until the first name has loaded.
        await { first.text.toString().takeIf { it == "Alex" } }

        // A lone space counts as empty; the click on the disabled button is made anyway, and after
        // 500 ms the server must still hold the old first name.
        first.setText(" ")
        settle(200)
        assertFalse(save.isEnabled)
        save.performClick()
        settle(500)
        assertEquals("Alex", Backend.server.user(phone)!!["first_name"])

        // The profile changed elsewhere meanwhile: the save is made again on the newer version.
        val token = BaseComponent.instance.userAuthRepository().getUserAuthValue()!!.accessToken
        Backend.call("PATCH", "api/passenger/user/flags", token, JSONObject().put("receipts_enabled", true))
        // The stored first name is expected without the surrounding spaces typed here.
        first.setText(" Robin ")
        last.setText("Meyer")
        // Validation runs after the text changes, so the test waits for the button to become
        // enabled before clicking.
        await { save.takeIf { it.isEnabled } }.performClick()
        app.awaitScreen<ManageAccountFragment>()
        assertEquals(listOf("Robin", "Meyer"), Backend.server.user(phone)!!.let { listOf(it["first_name"], it["last_name"]) })
        await { app.composeTexts().takeIf { "Robin Meyer" in it } }
    }
}
