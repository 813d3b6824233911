package com.dormeria.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.robolectric.shadows.ShadowDialog

/** Steps of the drawer's account, help and message screens. */
object AccountSteps {

    /** Opens the drawer, scrolls to the item and taps it (the rows are in the order of [NavigationViewItemId]). */
    fun App.openFromDrawer(item: NavigationViewItemId) {
        activity.binding.drawerLayout.openDrawer(activity.binding.navigationView)
        val list = activity.binding.navigationView.binding.navigationViewItems
        list.scrollToPosition(item.ordinal)
        await({ "drawer item $item" }) { list.findViewHolderForAdapterPosition(item.ordinal) }.itemView.performClick()
    }

    /** Logs out through the drawer and its confirmation; the login shows. */
    fun App.logOutFromDrawer() {
        activity.binding.navigationView.binding.logoutButton.performClick()
        awaitDialog().click()
        awaitScreen<PhoneNumberFragment>()
    }

    /** The merged semantics nodes of every Compose view shown, in the activity and in a dialog on top. */
    fun App.composeNodes(): List<SemanticsNode> =
        composeNodes(activity.window.decorView) + ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::composeNodes).orEmpty()

    private fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is AbstractComposeView && view.childCount > 0 ->
            // Lays out what changed since the last frame first, as Compose's own test rule does.
            (view.getChildAt(0) as ViewRootForTest).apply { measureAndLayoutForTest() }
                .semanticsOwner.rootSemanticsNode.let { listOf(it) + it.descendants() }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.descendants(): List<SemanticsNode> = children.flatMap { listOf(it) + it.descendants() }

    /** The node's texts, without the marks that force a direction (as on phone numbers). */
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim('\u202D', '\u202C') }

    /** Texts of the Compose screens shown. */
    fun App.composeTexts(): List<String> = composeNodes().flatMap { it.texts() }

    /** Clicks the clickable Compose node that shows [text], once it is there. */
    fun App.clickCompose(text: String) {
        val node = await({ "'$text' in ${composeTexts()}" }) {
            composeNodes().firstOrNull { it.texts().contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
