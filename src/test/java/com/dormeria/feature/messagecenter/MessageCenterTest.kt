/*
 * Drives the message centre end to end against the test backend. Messages are posted on the
 * server, the inbox is opened through the drawer, and the test checks the Compose list, the HTML
 * loaded into an opened message's WebView, and the server's state after a message is read and
 * another is deleted. The drawer's notification dot, read through newMessagesMarked, follows the
 * unread state. A second test feeds a push that carries a message id through the FCM service and
 * has Airship show that message. Most checks go through await, which polls its block until it
 * yields a non-null value and then returns that value.
 */
package com.dormeria.feature.messagecenter

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import com.dormeria.R
import com.dormeria.feature.messagecenter.ui.MessageCenterFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.fcm.messaging.FcmMessagingService
import com.dormeria.marketing.action.MessageCenterMessageFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeNodes
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.AccountSteps.texts
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.widgets.NavigationViewItemId
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MessageCenterTest {

    /** Whether the drawer marks the message centre as having unread messages. */
    private fun App.newMessagesMarked(): Boolean = activity.binding.navigationView.binding.navigationViewItems
        .findViewHolderForAdapterPosition(NavigationViewItemId.MESSAGE_CENTER.ordinal)!!.itemView
        .findViewById<View>(R.id.notificationDot).visibility == View.VISIBLE

    @Test
    fun theInboxListsTheServersMessagesMarksOneReadAndDeletesOne() {
        // A fresh number keeps this user's messages and marketing flag apart from those of every
        // other test.
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        // sendMarketingMessage returns the message's id, which the later read and delete checks
        // look for in the server's id lists.
        val offer = Backend.server.sendMarketingMessage(phone, "Spring offer", "<p>20% off in May</p>")
        val night = Backend.server.sendMarketingMessage(phone, "Night rides", "<p>Now until 4 am</p>")
        // Waiting for the ride creation screen first means sign-in has finished before the drawer
        // is opened.
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.MESSAGE_CENTER)
        app.awaitScreen<MessageCenterFragment>()

        // Opted out: subscribing opts in on the server, and the inbox follows.
        app.clickCompose("Subscribe")
        // takeIf returns the list only once both titles are present, so await keeps polling until
        // the inbox has synced both messages.
        await { app.composeTexts().takeIf { it.containsAll(listOf("Spring offer", "Night rides")) } }
        // The user record's value is untyped, so it is compared with the Boolean true; a missing
        // key gives null and fails as well.
        assertEquals(true, Backend.server.user(phone)!!["marketing_enabled"])
        // With two unread messages in the inbox, the drawer's dot must turn visible.
        await { app.takeIf { it.newMessagesMarked() } }

        app.clickCompose("Spring offer")
        val message = app.awaitScreen<MessageCenterMessageFragment>()
        // The message body lives in a child fragment's WebView, which may not exist yet, so the
        // safe cast returns null and await keeps polling until it appears.
        val web = await { message.childFragmentManager.fragments.firstOrNull()?.view as? WebView }
        // The HTML given to sendMarketingMessage must reach the WebView unchanged through
        // loadDataWithBaseURL.
        assertEquals("<p>20% off in May</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        // Opening the message has to reach the server, so the id list is polled until the opened
        // message's id has left it.
        await({ "read on the server" }) { Backend.server.marketingMessageIds(phone, true).takeIf { offer !in it } }

        // Going back must return to the inbox list.
        app.activity.onBackPressed()
        app.awaitScreen<MessageCenterFragment>()
        // The row is found by its texts and by carrying custom accessibility actions, which is how
        // the delete is exposed on a list item.
        val row = await { app.composeNodes().firstOrNull { "Night rides" in it.texts() && it.config.contains(SemanticsActions.CustomActions) } }
        // single fails the test unless exactly one action is labelled Delete; its action is
        // invoked directly through semantics.
        row.config[SemanticsActions.CustomActions].single { it.label == "Delete" }.action()
        // The deletion is checked on the server first, then in the list, where the read message
        // must remain.
        await({ "deleted on the server" }) { Backend.server.marketingMessageIds(phone, false).takeIf { night !in it } }
        await { app.composeTexts().takeIf { "Night rides" !in it } }
        assertTrue(app.composeTexts().contains("Spring offer"))
        // Only the read message is left, so no unread message remains and the dot must disappear.
        await { app.takeIf { !it.newMessagesMarked() } }
    }

    @Test
    fun aPushWithAMessageIdOpensThatMessage() {
        // The user starts opted in to marketing, so Airship is expected to enable notifications
        // without a subscribe step.
        val user = startSignedIn(marketing = true)
        user.app.awaitScreen<RideCreationFragment>()
        // isFlying is checked before shared() is reached, and the poll ends only once Airship
        // reports user notifications enabled, so the push below arrives at a fully set-up Airship.
        await({ "Airship set up" }) { UAirship.takeIf { it.isFlying() }?.shared()?.pushManager?.takeIf { it.userNotificationsEnabled } }
        val id = Backend.server.sendMarketingMessage(user.phone, "Winter deal", "<p>Half price in January</p>")
        // The FCM service is built by Robolectric and handed the message directly; the _uamid
        // entry carries the server's message id, and the other two entries are Airship's title and
        // alert keys.
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("_uamid", id).addData("com.urbanairship.title", "Winter deal").addData("com.urbanairship.push.ALERT", "Half price")
                .build(),
        )
        // The user taps the notification: Airship asks the app to show the message.
        await { MessageCenter.shared().inbox.getMessage(id) }
        // This is the call a tap on the notification triggers; it needs the inbox to hold the
        // message, hence the wait just above.
        MessageCenter.shared().showMessageCenter(id)
        val message = user.app.awaitScreen<MessageCenterMessageFragment>()
        // The opened message's toolbar must show the title sent with the message.
        assertEquals("Winter deal", message.requireView().findViewById<Toolbar>(R.id.includeToolbar).title)
    }
}
