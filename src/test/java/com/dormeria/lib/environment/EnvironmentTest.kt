/*
 * Checks that the app starts in production with no environment label. After a restart into the
 * demo environment, its name, client identifier, secret, app-link host and label must all come
 * from demo. The final bootstrap request is made synchronously with blockingGet, so an error it
 * emits fails the test.
 */
package com.dormeria.lib.environment

import com.dormeria.BaseComponent
import com.dormeria.api.service.mapResultOrError
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.restartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EnvironmentTest {

    @Test
    fun theSwitchedEnvironmentIsUsedFromTheNextStart() {
        assertEquals(Environment.PRODUCTION, EnvironmentComponent.instance.currentEnvironment().name)
        // In production the label's optional is empty.
        assertFalse(BaseComponent.instance.environmentText().isPresent)
        restartApp(Environment.DEMO)
        val demo = EnvironmentComponent.instance.currentEnvironment()
        assertEquals(
            listOf(Environment.DEMO, "local-client-demo", "local-secret-demo", "demo.dormeria.localhost"),
            listOf(demo.name, demo.clientIdentifier, demo.clientSecret, demo.appLinkHost),
        )
        assertEquals("[Demo]", BaseComponent.instance.environmentText().value)
        // The backend knows the app under the demo client.
        BaseComponent.instance.iokiService().getBootstrap().mapResultOrError().blockingGet()
    }
}
