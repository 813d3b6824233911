package com.dormeria.feature.messagecenter

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import com.dormeria.feature.messagecenter.ui.MessageCenterFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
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
import com.dormeria.ui.widgets.NavigationViewItemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MessageCenterTest {

    @Test
    fun theInboxListsTheServersMessagesMarksOneReadAndDeletesOne() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        val offer = Backend.server.sendMarketingMessage(phone, "Spring offer", "<p>20% off in May</p>")
        val night = Backend.server.sendMarketingMessage(phone, "Night rides", "<p>Now until 4 am</p>")
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.MESSAGE_CENTER)
        app.awaitScreen<MessageCenterFragment>()

        // Opted out: subscribing opts in on the server, and the inbox follows.
        app.clickCompose("Subscribe")
        await({ "inbox: ${app.composeNodes().map { it.boundsInRoot.toString() + it.config.toString() }} ${androidx.lifecycle.ViewModelProvider(app.screen!!, MessageCenterViewModelFactory)[MessageCenterViewModel::class.java].viewState.value} ${com.urbanairship.messagecenter.MessageCenter.shared().inbox.messages.map { it.title }}" }) { app.composeTexts().takeIf { it.containsAll(listOf("Spring offer", "Night rides")) } }
        assertEquals(true, Backend.server.user(phone)!!["marketing_enabled"])

        app.clickCompose("Spring offer")
        val message = app.awaitScreen<MessageCenterMessageFragment>()
        val web = await { message.childFragmentManager.fragments.firstOrNull()?.view as? WebView }
        assertEquals("<p>20% off in May</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        await({ "read on the server" }) { Backend.server.marketingMessageIds(phone, true).takeIf { offer !in it } }

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.awaitScreen<MessageCenterFragment>()
        val row = await { app.composeNodes().firstOrNull { "Night rides" in it.texts() && it.config.contains(SemanticsActions.CustomActions) } }
        row.config[SemanticsActions.CustomActions].single { it.label == "Delete" }.action()
        await({ "deleted on the server" }) { Backend.server.marketingMessageIds(phone, false).takeIf { night !in it } }
        await { app.composeTexts().takeIf { "Night rides" !in it } }
        assertTrue(app.composeTexts().contains("Spring offer"))
    }
}
