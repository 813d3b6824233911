package com.dormeria.ui.screens.account.editemail

import android.widget.Button
import android.widget.EditText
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EditEmailTest {

    @Test
    fun aNewEmailShowsAsUnconfirmed() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        Backend.server.confirmEmail(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        app.clickCompose("alex@example.com")
        val view = app.awaitScreen<EditEmailFragment>().requireView()
        val field = view.findViewById<EditText>(R.id.emailTextField)
        val save = view.findViewById<Button>(R.id.updateButton)
        await { field.text.toString().takeIf { it == "alex@example.com" } }

        field.setText("alex@example")
        settle(200)
        assertFalse("an invalid address can't be saved", save.isEnabled)
        field.setText("robin@example.org")
        await { save.takeIf { it.isEnabled } }.performClick()

        app.awaitScreen<ManageAccountFragment>()
        assertEquals(listOf("robin@example.org", false), Backend.server.user(phone)!!.let { listOf(it["email"], it["email_confirmed"]) })
        await { app.composeTexts().takeIf { it.containsAll(listOf("robin@example.org", "Please confirm your email address")) } }
    }
}
