/*
 * Drives the ride-creation search screen end to end, with the geocoder replaced by a server-backed
 * shadow so queries go to the test backend. Each test calls openSearch first, which signs in,
 * starts a ride for now, picks a fixed origin and taps the location field to reach SearchFragment.
 * The App extensions below then type queries and poll the result list for a row by its main text.
 * One test picks a result as the new origin. The other saves a result as a named favourite, finds
 * it listed for an empty query, and removes it there.
 */
package com.dormeria.feature.ride.creation.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.RideCreationSteps.pick
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.RideCreationSteps.view
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.Spots
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class SearchTest {

    @Test
    fun aPlaceFoundBySearchBecomesTheOrigin() {
        val app = openSearch()
        app.search("zeil")
        app.row("Zeil 106").performClick()
        // startsWith rather than equality, so any text the label adds after the picked row's text
        // still passes; the first lambda builds the failure message from all visible texts.
        await({ "origin Zeil, texts ${app.texts()}" }) { app.view<TextView>(R.id.locationTextView).text.toString().takeIf { it.startsWith("Zeil 106") } }
    }

    @Test
    fun aFavouriteIsOfferedBeforeSearchingUntilRemoved() {
        val app = openSearch()
        app.search("zeil")
        // The row's action icon, not the row itself, opens the naming dialog that saves the place
        // as a favourite.
        app.row("Zeil 106").findViewById<View>(R.id.actionImageView).performClick()
        val naming = awaitDialog()
        // The dialog layout is searched recursively for its first EditText.
        naming.window!!.decorView.editText().setText("Work")
        naming.click()
        // An empty query lists favourites, so the saved name shows as a row; its action icon then
        // removes it.
        app.search("")
        app.row("Work").findViewById<View>(R.id.actionImageView).performClick()
        await({ "no favourite, texts ${app.texts()}" }) { app.texts().takeIf { "Work" !in it } }
    }

    private fun openSearch() = App.signedIn().apply {
        press(R.id.nowButton)
        pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        press(R.id.locationTextView)
        // apply returns the App, so callers get the signed-in app already on the search screen.
        awaitScreen<SearchFragment>()
    }

    private fun App.search(query: String) = view<EditText>(R.id.searchEditText).setText(query)

    /** The result row whose main text is [text], once listed. */
    private fun App.row(text: String): View {
        val list = view<RecyclerView>(R.id.recyclerView)
        // Only the RecyclerView's attached children are scanned, so the row must be laid out; the
        // lambda yields null until a row's main text matches exactly, and await keeps polling
        // until then.
        return await({ "$text among ${texts()}" }) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.mainTextView)?.text.toString() == text }
        }
    }

    /**
     * Depth-first: returns this view if it is an EditText, else tries each child in order; a leaf
     * that is neither fails the ViewGroup cast, runCatching turns that into null, and
     * firstNotNullOf throws if no child yields one.
     */
    private fun View.editText(): EditText = this as? EditText ?: (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).editText() }.getOrNull() } }
}
