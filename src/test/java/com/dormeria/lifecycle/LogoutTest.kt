/*
 * Checks that the logout notifier clears the user's auth, profile and session component, and that
 * the cleared auth stays cleared after a restart.
 */
package com.dormeria.lifecycle

import com.dormeria.BaseComponent
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lifecycle.dagger.LifecycleComponent
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.restartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsWhatBelongsToTheUser() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        val base = BaseComponent.instance
        // The wait lasts until the profile and the session component both exist, so the nulls
        // checked after logout show they were cleared and had not just been missing.
        await({ "profile and session" }) { base.userProfileRepository().getUserProfile().blockingFirst().value?.takeIf { BootstrapComponent.instance != null } }
        LifecycleComponent.instance.logoutNotifier().onLogout()
        assertNull(base.userAuthRepository().getUserAuthValue())
        assertEquals(false, base.userProfileRepository().getUserProfile().blockingFirst().isPresent)
        assertNull(BootstrapComponent.instance)
        // A restart shows that the cleared auth was persisted and is not merely gone from memory.
        restartApp()
        assertNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())
    }
}
