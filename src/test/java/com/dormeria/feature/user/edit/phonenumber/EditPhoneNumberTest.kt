/*
 * Walks a signed-in user from the account screen through changing the phone number, against the
 * test backend. A too-short number must give a field error and leave the edit screen in place. A
 * fresh number then clears the error and leads to the PIN screen. There a wrong code is refused
 * and no user exists under the new number yet. The code the server sent completes the change,
 * moving the user record from the old number to the new one and returning to the account screen.
 */
package com.dormeria.feature.user.edit.phonenumber

import android.view.View
import android.widget.EditText
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.user.pincode.PinCodeFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.ui.screens.account.manage.ManageAccountFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EditPhoneNumberTest {

    @Test
    fun aPhoneChangeNeedsTheRightPin() {
        val phone = Backend.newPhoneNumber()
        val newPhone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        // The account entry showing the current number opens the edit screen.
        app.clickCompose(phone)
        val view = app.awaitScreen<EditPhoneNumberFragment>().requireView()
        val number = view.findViewById<EditText>(R.id.numberEditText)
        val update = view.findViewById<View>(R.id.updateButton)
        val layout = view.findViewById<TextInputLayout>(R.id.phoneNumberTextInputLayout)
        number.setText("12")
        // Waits until the update button is enabled, then clicks the view that await returns.
        await { update.takeIf { it.isEnabled } }.performClick()
        await { layout.error?.takeIf { it == "Please enter a valid phone number." } }
        assertTrue(app.screen is EditPhoneNumberFragment)

        number.setText(newPhone)
        // The corrected number takes the error away.
        await { layout.takeIf { it.error == null } }
        await { update.takeIf { it.isEnabled } }.performClick()

        val pin = app.awaitScreen<PinCodeFragment>().requireView().findViewById<EditText>(R.id.pinCodeEditText)
        // Polled, because the server holds a code for the new number only once the app's request
        // has reached it.
        val code = await { Backend.server.smsCode(newPhone) }
        // Chooses a code that differs from the sent one, whatever that is.
        pin.setText(if (code == "0000") "1111" else "0000")
        await { app.texts().takeIf { "The code is not correct." in it } }
        // A refused code creates no account under the new number.
        assertNull(Backend.server.user(newPhone))

        // Waits for the field to be enabled again before entering the sent code.
        await { pin.takeIf { it.isEnabled } }.setText(code)
        app.awaitScreen<ManageAccountFragment>()
        assertNull(Backend.server.user(phone))
        assertNotNull(Backend.server.user(newPhone))
        // The account screen lists the new number afterwards.
        await { app.composeTexts().takeIf { newPhone in it } }
    }
}
