package com.dormeria.ui.screens.payment.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.settle
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PaymentsExploreTest {
    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
    private fun App.click(text: String) {
        val v = await({ "text $text in ${texts()}" }) { find(activity.window.decorView, text) }
        generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    @Test
    fun explore() {
        val app = App.signedIn()
        app.awaitScreen<com.dormeria.feature.ride.creation.fragment.RideCreationFragment>()
        with(com.dormeria.testing.AccountSteps) { app.openFromDrawer(com.dormeria.ui.widgets.NavigationViewItemId.PAYMENT) }
        val f = app.awaitScreen<PaymentsFragment>()
        settle(2000)
        println("TEXTS: " + app.texts(f.requireView()))
        app.click("Credit cards")
        settle(2000)
        println("SCREEN: " + app.screen + " TEXTS: " + app.screen?.let { app.texts(it.requireView()) })
    }
}
