package com.dormeria.testing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.ui.navigation.workflow.WorkflowContainerFragment
import com.dormeria.ui.screens.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the app as a user would: started from its launcher intent, on the stub backend. */
class App(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
    init {
        // Material keeps the snackbar on show in a static, which outlives a test in the sandbox: a
        // snackbar still showing when the last test ended would hold up this test's snackbars.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()

    init {
        started += this
    }

    /** The screen on top of the top workflow, once it is resumed. */
    val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.workflow) as? WorkflowContainerFragment)
            ?.childFragmentManager?.findFragmentById(R.id.workflowContainer)?.takeIf { it.isResumed }

    inline fun <reified T : Fragment> awaitScreen(): T = await({ "screen ${T::class.simpleName}, showing ${screen?.javaClass?.simpleName}" }) { screen as? T }

    /** Texts of the visible TextViews on the screen. */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private val started = mutableListOf<App>()

        /** Ends every app the test started, so that none goes on talking to the backend during later tests. */
        @JvmStatic
        fun finishAll() {
            started.forEach { app ->
                val state = app.activity.lifecycle.currentState
                runCatching {
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) app.controller.pause()
                    if (state.isAtLeast(Lifecycle.State.STARTED)) app.controller.stop()
                    if (state != Lifecycle.State.DESTROYED) app.controller.destroy()
                }
            }
            started.clear()
        }

        /**
         * A signed-in user (registered on the backend, primers answered, location allowed) whose
         * login the app holds as if the user had signed in on it before this start; [intent] starts it
         * instead of the launcher's.
         */
        fun signedIn(phoneNumber: String = Backend.newPhoneNumber(), product: String = "product_shuttle", intent: Intent? = null): App {
            val (token, userId) = Backend.registerUser(phoneNumber)
            allowLocation()
            BaseComponent.instance.userAuthRepository().setUserAuth(UserAuth(token, userId))
            // The product the user picked before, where the app's product picker keeps it.
            RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName, Context.MODE_PRIVATE) }
                .edit().putString("selected_product_id", product).commit()
            return if (intent == null) App() else App(intent)
        }

        fun allowLocation() {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }
}

/** Runs the main looper, with the backend's answers arriving on other threads, until [value] gives one. */
fun <T : Any> await(what: () -> String = { "condition" }, timeoutMillis: Long = 15_000, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for ${what()}" }
        Thread.sleep(20)
    }
}

/** Lets the app settle: runs the main looper for a while. */
fun settle(millis: Long = 500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
