package com.dormeria.launch

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import com.dormeria.R
import com.dormeria.stubserver.StubServer
import com.dormeria.ui.navigation.workflow.WorkflowContainerFragment
import com.dormeria.ui.screens.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): Robolectric is the app's host here. This starts the stub
 * backend on this machine, then the app as Android would: the manifest's IokiApplication, then
 * MainActivity with the launcher's intent. It runs the main looper until the first screen shows,
 * prints that screen (its fragment and texts) and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        try {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            var screen: Fragment? = null
            val deadline = System.currentTimeMillis() + 30_000
            while (screen == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                val workflow = activity.supportFragmentManager.findFragmentById(R.id.workflow) as? WorkflowContainerFragment
                screen = workflow?.childFragmentManager?.findFragmentById(R.id.workflowContainer)?.takeIf { it.isResumed }
            }
            checkNotNull(screen) { "No screen showed within 30 s" }
            // Lets the screen load what it shows (its first answers from the stub server).
            repeat(40) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            println("First screen: ${screen.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            val file = File("target/start-screen.png")
            file.parentFile.mkdirs()
            file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ComposeView && view.childCount > 0 ->
            composeTexts((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }
}
