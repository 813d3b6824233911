package com.dormeria.feature.ride.creation.search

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class SearchTest {

    @Test
    fun aPlaceFoundBySearchBecomesTheOrigin() {
        val app = App.signedIn()
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        app.press(R.id.locationTextView)
        app.awaitScreen<SearchFragment>()
        app.view<EditText>(R.id.searchEditText).setText("zeil")
        val list = app.view<RecyclerView>(R.id.recyclerView)
        val row = await({ "Zeil 106 among ${app.texts()}" }) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.mainTextView)?.text.toString() == "Zeil 106" }
        }
        row.performClick()
        await({ "origin Zeil, texts ${app.texts()}" }) { app.view<TextView>(R.id.locationTextView).text.toString().takeIf { it.startsWith("Zeil 106") } }
    }
}
