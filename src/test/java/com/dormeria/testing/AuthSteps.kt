package com.dormeria.testing

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.lib.user.pincode.PinCodeFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Steps of the sign-in flows that the tests of onboarding, login, registration and logout share. */

/** The app's general preferences (where the onboarding flag, the product choice etc. live). */
fun appPreferences(): SharedPreferences =
    RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName, Context.MODE_PRIVATE) }

/** A start after the onboarding was seen before: the login shows. */
fun startAtLogin(): App {
    appPreferences().edit().putBoolean("didShowOnboarding", true).commit()
    return App().also { it.awaitScreen<PhoneNumberFragment>() }
}

/** The latest dialog, once it shows. */
fun awaitDialog(): AlertDialog = await({ "a dialog" }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

fun AlertDialog.click(button: Int = DialogInterface.BUTTON_POSITIVE) {
    getButton(button).performClick()
}

/** Types the number on the login, sends it and consents to the US data transfer; the PIN screen shows. */
fun App.requestCode(phoneNumber: String): PinCodeFragment {
    with(awaitScreen<PhoneNumberFragment>().binding) {
        numberEditText.setText(phoneNumber)
        sendNumberButton.performClick()
    }
    awaitDialog().click()
    return awaitScreen()
}

/** Logs in from the login screen with the code the backend sent to [phoneNumber]. */
fun App.logIn(phoneNumber: String) {
    requestCode(phoneNumber).binding.pinCodeEditText.setText(Backend.server.smsCode(phoneNumber))
}

/** The semantics nodes of the Compose screen on top, merged as a user's tap sees them. */
fun App.composeNodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    val root = (screen!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
    return all(root.semanticsOwner.rootSemanticsNode)
}

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the Compose element that shows [text]. */
fun App.clickComposeText(text: String) {
    val node = composeNodes().first { text in it.texts() }
    checkNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$text is not clickable" }.invoke()
}
