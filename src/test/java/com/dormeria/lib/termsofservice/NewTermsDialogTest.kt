package com.dormeria.lib.termsofservice

import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.settle
import com.dormeria.testing.startSignedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class NewTermsDialogTest {

    @Test
    fun explore() {
        val user = startSignedIn { _, _ -> Backend.server.publishNewTerms() }
        settle(4000)
        println("EXPLORE screen=" + user.app.screen + " dialog=" + ShadowDialog.getLatestDialog() + " frags=" + user.app.activity.supportFragmentManager.fragments)
        println("EXPLORE texts " + user.app.texts())
        val d = ShadowDialog.getLatestDialog()
        if (d != null) println("EXPLORE dialog texts " + user.app.texts(d.window!!.decorView))
    }

    @Test
    fun exploreOutdated() {
        try {
            val user = startSignedIn { _, _ -> Backend.server.setMinimumClientVersion("99.0") }
            settle(4000)
            println("EXPLORE2 screen=" + user.app.screen + " dialog=" + ShadowDialog.getLatestDialog())
            val d = ShadowDialog.getLatestDialog()
            if (d != null) println("EXPLORE2 dialog texts " + user.app.texts(d.window!!.decorView))
        } finally {
            Backend.server.setMinimumClientVersion("1.0.0")
        }
    }
}
