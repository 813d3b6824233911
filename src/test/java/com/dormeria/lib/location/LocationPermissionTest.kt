/*
 * Checks that the location permission state follows the system grant, and that suppressing the
 * permission rationale survives an app restart.
 */
package com.dormeria.lib.location

import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.restartApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LocationPermissionTest {
    private val location get() = LocationComponent.instance

    /**
     * Refreshing before checking makes the check read the current system state, such as the grant
     * just given, and not an earlier one.
     */
    private fun refreshedState() = runBlocking {
        location.refreshLocationPermissionAction()()
        location.checkLocationPermissionAction()().first()
    }

    @Test
    fun theStateFollowsTheSystemAndADeclinedRationaleStaysDeclined() = runBlocking {
        assertEquals(false, refreshedState())
        App.allowLocation()
        assertEquals(true, refreshedState())
        assertEquals(false, location.shouldSuppressLocationPermissionRationaleAction()())
        location.suppressPermissionRationaleAction()()
        // The restart shows that the suppression was persisted, not just held in memory.
        restartApp()
        assertEquals(true, location.shouldSuppressLocationPermissionRationaleAction()())
    }
}
