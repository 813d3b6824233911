/*
 * Starts a signed-in app under a Canadian French device locale and checks that the backend
 * receives that language.
 */
package com.dormeria.plugins.userlanguage

import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class LanguageUpdaterTest {

    @Test
    @Config(qualifiers = "fr-rCA")
    fun theDeviceLanguageReachesTheServerAtStart() {
        val phone = Backend.newPhoneNumber()
        App.signedIn(phone)
        // The qualifier fr-rCA must arrive as the tag fr-CA; on timeout, the message reports the
        // server's last value.
        await({ "language ${Backend.server.language(phone)}" }) { Backend.server.language(phone)?.takeIf { it == "fr-CA" } }
    }
}
