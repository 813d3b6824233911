/*
 * Robolectric tests of the help screens. Each test signs in, opens a screen from the drawer and
 * taps its rows with tapRows. It then compares each row's text and the intent that the row's click
 * started against the backend's base URL and fixed contact values.
 */
package com.dormeria.feature.help

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.feature.help.legal.LegalFragment
import com.dormeria.feature.help.support.SupportFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.ui.widgets.NavigationViewItemId
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HelpTest {

    /** Taps every row of the help screen on top; returns each row's text with the intent it started. */
    private fun App.tapRows(count: Int): List<Pair<String, Intent>> {
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the adapter reports exactly count rows, so a list still loading keeps the
        // await looping until its 15-second timeout.
        await({ "$count rows" }) { list.adapter?.itemCount?.takeIf { it == count } }
        return (0 until count).map { position ->
            list.scrollToPosition(position)
            // The scroll only takes effect once the main looper runs, so the view holder is
            // awaited rather than read at once.
            val row = await { list.findViewHolderForAdapterPosition(position) }.itemView
            row.performClick()
            // nextStartedActivity takes the intent the latest click started off Robolectric's
            // queue, so each row's intent is read right after its own click.
            row.findViewById<TextView>(R.id.menuTextView).text.toString() to shadowOf(activity).nextStartedActivity
        }
    }

    private fun Intent.uri() = data.toString()

    @Test
    fun supportListsTheProductsContactOptionsAndEachOpensItsIntent() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.SUPPORT)
        app.awaitScreen<SupportFragment>()
        val base = Backend.server.baseUrl()
        val rows = app.tapRows(5)
        assertEquals(listOf("FAQ", "Email support", "Support hotline", "SMS support", "Support website"), rows.map { it.first })
        // This destructuring relies on the row order asserted above: FAQ, mail, hotline, SMS,
        // website.
        val (faq, mail, call, sms, website) = rows.map { it.second }
        assertEquals(Intent.ACTION_VIEW to "${base}legal/help", faq.action to faq.uri())
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        // The chooser carries the mail draft in EXTRA_INTENT, so the recipient is read from that
        // inner intent.
        val draft = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("support@dormeria.localhost"), draft.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The product's hotline number stands in for the client's.
        assertEquals(Intent.ACTION_DIAL to "tel:+4969123457", call.action to call.uri())
        // Unlike the tel URI, the sms URI percent-encodes the plus sign as %2B.
        assertEquals(Intent.ACTION_VIEW to "sms:%2B4969123400", sms.action to sms.uri())
        assertEquals("${base}legal/support", website.uri())
    }

    @Test
    fun legalAndImprintOpenTheirDocuments() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        val drawer = app.activity.binding.navigationView.binding
        drawer.legalTextView.performClick()
        app.awaitScreen<LegalFragment>()
        val documents = app.tapRows(2).map { it.second.uri() }
        drawer.imprintTextView.performClick()
        // The imprint opens straight from the drawer, not through a list row, so its intent is
        // awaited on the activity.
        val imprint = await { shadowOf(app.activity).nextStartedActivity }
        val base = Backend.server.baseUrl()
        // The two legal rows come first, in order terms then privacy, and the imprint is appended
        // last; each URL is then fetched and must mention the product name.
        assertEquals(listOf("${base}legal/terms", "${base}legal/privacy", "${base}legal/imprint"), documents + imprint.uri())
        (documents + imprint.uri()).forEach { assertTrue(it, URL(it).readText().contains("Dormeria")) }
    }
}
