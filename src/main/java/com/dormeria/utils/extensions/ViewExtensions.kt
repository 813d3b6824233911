package com.dormeria.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.dormeria.textref.TextRef

private const val FADE_DURATION_MILLIS = 200L

private const val BOTTOM_SHEET_CORNER_RADIUS_DP = 16

fun View.visible(visible: Boolean) {
    visibility = visible.toVisibility()
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * Fades the view towards the given visibility: in for VISIBLE, out for INVISIBLE or GONE, which
 * is applied once the view is transparent. A view already at that visibility is left alone.
 */
fun View.fade(visibility: Int) {
    if (this.visibility == visibility && alpha == 1f) return
    animate().cancel()
    if (visibility == View.VISIBLE) {
        alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f).setDuration(FADE_DURATION_MILLIS).start()
    } else {
        animate().alpha(0f).setDuration(FADE_DURATION_MILLIS).withEndAction {
            this.visibility = visibility
            alpha = 1f
        }.start()
    }
}

fun View.fadeIn() = fade(View.VISIBLE)

fun View.fadeOut() = fade(View.INVISIBLE)

fun View.fadeOutThenGone() = fade(View.GONE)

fun View.fadeUsingInvisibility(visible: Boolean) = fade(if (visible) View.VISIBLE else View.INVISIBLE)

/**
 * Pixels for this number of dp, with the density of the given resources.
 */
fun Number.px(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics)

fun TextView.setText(textRef: TextRef) {
    text = textRef.resolve(context)
}

/**
 * A null text hides the view.
 */
fun TextView.setTextAndVisibility(textRef: TextRef?) {
    visible(textRef != null)
    text = textRef?.resolve(context) ?: ""
}

/**
 * Calls onChanged with the text after every edit.
 */
fun TextView.onTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) = onChanged(s.toString())
    })
}

/**
 * Calls onClear whenever an edit leaves the field empty.
 */
fun EditText.setOnClearListener(onClear: () -> Unit) {
    onTextChanged { if (it.isEmpty()) onClear() }
}

/**
 * Runs onDone for the keyboard's Done action. A Boolean result tells whether the action was
 * handled; any other result counts as handled.
 */
fun EditText.setOnDoneListener(onDone: () -> Any?) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) onDone() as? Boolean ?: true else false
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Forcing is for windows such as dialogs, where an implicit request may be ignored.
 */
fun View.requestFocusAndShowKeyboard(forced: Boolean = false) {
    requestFocus()
    post {
        @Suppress("DEPRECATION")
        val flags = if (forced) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, flags)
    }
}

/**
 * Rounds the top corners of the sheet's outline, so its shadow and clipping follow them.
 */
fun View.setBottomSheetOutline() {
    val radius = BOTTOM_SHEET_CORNER_RADIUS_DP.px(resources)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rect reaches below the view, so only the top corners are rounded.
            outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
    }
    clipToOutline = true
}

/**
 * Places the view vertically centred on the target: top to top and bottom to bottom.
 */
fun ConstraintSet.connectTopAndBottom(viewId: Int, targetId: Int) {
    connect(viewId, ConstraintSet.TOP, targetId, ConstraintSet.TOP)
    connect(viewId, ConstraintSet.BOTTOM, targetId, ConstraintSet.BOTTOM)
}
