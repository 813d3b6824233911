package com.dormeria.testing

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.feature.payment.logpay.account.ManageLogPayAccountFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.environment.Environment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog

/** Steps of the drawer's payment screens. */
object PaymentSteps {

    /** The signed-in user's access token, for setting up the backend. */
    fun token(): String = BaseComponent.instance.userAuthRepository().getAccessTokenOrUnauthorized()

    /** A signed-in user of the staging client, whose provider pays through LogPay. */
    fun signedInWithLogPay(phone: String): App {
        restartApp(Environment.STAGING)
        return App.signedIn(phone)
    }

    /** Stores a payment method for the signed-in user, as the app does after the provider confirmed it. */
    fun addMethod(type: String, stripeId: String? = null, paypalNonce: String? = null) {
        Backend.call("POST", "api/passenger/payment_methods", token(), JSONObject().put("type", type)
            .put("stripe_payment_method_id", stripeId).put("paypal_nonce", paypalNonce))
    }

    /** Gives the signed-in user a LogPay billing account. */
    fun addLogPayAccount() {
        Backend.call("POST", "api/passenger/logpay/account", token(), JSONObject().put("gender", "female")
            .put("first_name", "Alex").put("last_name", "Tester").put("email", "alex@example.com").put("street", "Zeil 1")
            .put("postal_code", "60313").put("city", "Frankfurt").put("country", "DE").put("date_of_birth", "1990-05-17"))
    }

    /** Fills the LogPay billing form (gender, the picker's birth date, [street]) and continues. */
    fun App.fillLogPayAccount(street: String) {
        val form = awaitScreen<ManageLogPayAccountFragment>()
        val view = form.requireView()
        await { view.findViewById<EditText>(R.id.firstNameEditText).text.takeIf { it.isNotEmpty() } }
        // The dropdown's second entry, picked as its popup list picks it.
        view.findViewById<AutoCompleteTextView>(R.id.genderDropdown).onItemClickListener.onItemClick(null, null, 1, 1)
        view.findViewById<View>(R.id.dateOfBirthEditText).performClick()
        val picker = await { form.parentFragmentManager.findFragmentByTag("DatePicker") as? DialogFragment }
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        view.findViewById<EditText>(R.id.streetEditText).setText(street)
        view.findViewById<EditText>(R.id.zipCodeEditText).setText("60313")
        view.findViewById<EditText>(R.id.cityEditText).setText("Frankfurt")
        tapMenu(R.id.continueButton)
    }

    /** What the backend holds for the user: "type last4" (or e-mail) of each method. */
    fun methodsOnServer(phone: String): List<String> =
        Backend.server.paymentMethods(phone).map { "${it["type"]} ${it["last4"] ?: it["email"]}" }

    fun App.openPayments(): PaymentsFragment {
        awaitScreen<RideCreationFragment>()
        openFromDrawer(NavigationViewItemId.PAYMENT)
        return awaitScreen()
    }

    /** The shown view (in the latest dialog first, when one is showing) that holds exactly [text]. */
    fun App.findText(text: String): View? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.window?.decorView?.let { find(it, text) } ?: find(activity.window.decorView, text)
    }

    /** Taps the clickable row or button that shows [text], once it is there. */
    fun App.tap(text: String) {
        val view = await({ "'$text' in ${texts()}" }) { findText(text) }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Confirms the alert dialog shown, once it is there. */
    fun confirm() {
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The screen's toolbar menu. */
    fun App.menu(): Menu {
        fun toolbar(view: View): Toolbar? = view as? Toolbar
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }
        return toolbar(screen!!.requireView())!!.menu
    }

    /** Taps the item [id] of the screen's toolbar menu, once it is enabled. */
    fun App.tapMenu(id: Int) {
        await({ "menu item enabled" }) { menu().findItem(id).takeIf { it.isEnabled } }
        menu().performIdentifierAction(id, 0)
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
