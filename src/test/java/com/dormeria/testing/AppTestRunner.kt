package com.dormeria.testing

import com.dormeria.stubserver.StubServer
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the stub backend loaded once per JVM, outside the sandboxes, so that every
 * test class talks to the same server on its fixed port.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Up before any test's Application starts.
        StubServer.shared()
    }

    /**
     * Ends the test's apps, then runs what is still posted to the main looper before Robolectric
     * drops it: a Compose dispatch lost there would leave Compose's one dispatcher per JVM stalled
     * for every later test.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val sandbox = bootstrappedMethod.declaringClass.classLoader
        sandbox.loadClass("com.dormeria.testing.App").getMethod("finishAll").invoke(null)
        // Airship's stand-in takes off once per process, and each test's app is a process of its own.
        sandbox.loadClass("com.urbanairship.UAirship").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        sandbox.loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.dormeria.stubserver")
            .build()
}
