/*
 * Checks that an error logged through the release destination becomes exactly one error-report
 * event carrying its message, class tag, throwable, signed-in user id and a breadcrumb trail. The
 * test marks the install as coming from the store, points the global Logger at the error-logging
 * destination and wraps Sentry's beforeSend so that events passing the existing filter are
 * recorded. It then logs at three levels. The after-hook sets the Logger back to printing.
 */
package com.dormeria.lib.errorlogging

import com.dormeria.BaseComponent
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.logger.Logger
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.utils.logger.PrintlnDestination
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ErrorLoggingTest {

    /**
     * Logger's destination is global, so without this reset later tests would keep delivering to
     * the error-reporting destination.
     */
    @After
    fun backToPrinting() = Logger.deliverTo(PrintlnDestination)

    @Test
    fun anErrorLoggedReachesTheErrorReportingDestination() {
        // Waiting for ride creation after sign-in means the user auth read at the end, whose id
        // the event must carry, is already stored.
        App.signedIn().awaitScreen<RideCreationFragment>()
        val application = RuntimeEnvironment.getApplication()
        // Installed from the store: events of sideloaded installs are dropped.
        application.packageManager.setInstallerPackageName(application.packageName, "com.android.vending")
        // What a release build delivers to.
        Logger.deliverTo(ErrorLoggingComponent.instance.errorLoggingDestination())
        val sent = mutableListOf<SentryEvent>()
        val options = Sentry.getCurrentScopes().options
        // The double bang fails the test at once if no filter is installed.
        val filter = options.beforeSend!!
        // The existing filter still runs first, and only the events it lets through (non-null) are
        // recorded, so the list holds what would be sent.
        options.beforeSend = SentryOptions.BeforeSendCallback { event, hint -> filter.execute(event, hint)?.also { sent += it } }

        Logger.logDebug("com.dormeria.Booking", "not for reports")
        Logger.logWarn("com.dormeria.Booking", "slow answer")
        Logger.logError(this, "Booking failed", IllegalStateException("boom"))

        // single() fails on zero or several events, so the debug and warn lines must not produce
        // events of their own.
        val event = sent.single()
        assertEquals("Booking failed", event.message?.formatted)
        assertEquals("ErrorLoggingTest", event.getTag("className"))
        assertEquals("boom", event.throwable?.message)
        assertEquals(BaseComponent.instance.userAuthRepository().getUserAuthValue()!!.userId, event.user?.id)
        val trail = event.breadcrumbs.orEmpty().map { it.category to it.message }
        // The category comes from the log tag's last segment or the caller's simple class name:
        // "com.dormeria.Booking" gives "Booking", and this test gives "ErrorLoggingTest".
        assertEquals(listOf("Booking" to "slow answer", "ErrorLoggingTest" to "Booking failed"), trail.takeLast(2))
    }
}
