package com.dormeria.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef

/**
 * A screen that shows snackbars at the bottom of its root layout.
 */
interface SnackbarHost {
    fun getRootLayout(): View
}

/**
 * A snackbar over targetView, or null when there is no view to show it on. The dismiss text
 * labels its action, which runs dismissAction and closes the snackbar; an empty text shows no
 * action.
 */
fun Fragment.createSnackbar(
    text: TextRef,
    targetView: View? = view,
    anchorView: View? = null,
    duration: Int = Snackbar.LENGTH_INDEFINITE,
    dismissText: TextRef = TextRef.stringRes(R.string.common_dismiss),
    dismissAction: (() -> Unit)? = null,
    canSwipeToDismiss: Boolean = true,
    maxLines: Int = 2,
): Snackbar? {
    targetView ?: return null
    val context = targetView.context
    return Snackbar.make(targetView, text.resolve(context), duration).apply {
        setAction(dismissText.resolve(context)) { dismissAction?.invoke() }
        anchorView?.let { setAnchorView(it) }
        if (!canSwipeToDismiss) {
            behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View) = false
            }
        }
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    }
}

fun SnackbarHost.showSnackbar(text: TextRef, duration: Int = Snackbar.LENGTH_LONG) {
    val root = getRootLayout()
    Snackbar.make(root, text.resolve(root.context), duration).show()
}

/**
 * Shows the content view as a snackbar of its own, until it is dismissed through the returned
 * snackbar.
 */
fun showCustomSnackbar(host: SnackbarHost, content: View): Snackbar =
    Snackbar.make(host.getRootLayout(), "", Snackbar.LENGTH_INDEFINITE).apply {
        (view as ViewGroup).apply {
            removeAllViews()
            setPadding(0, 0, 0, 0)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            addView(content)
        }
        show()
    }
