package com.dormeria.lib.dynamic.bottom.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

/**
 * A sheet at the bottom of the screen that shows one content at a time. Replacing the content
 * animates the change of size; listeners hear when the sheet has settled.
 */
class DynamicBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val transitionEndListeners = mutableListOf<() -> Unit>()

    fun addOnTransitionEndListener(listener: () -> Unit) {
        transitionEndListeners += listener
    }

    /**
     * Inflates the layout, lets initView set it up and puts it in place of the previous content.
     */
    fun setView(@LayoutRes layoutResource: Int, initView: (View) -> Unit) {
        val transition = AutoTransition().addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                transitionEndListeners.forEach { it() }
            }
        })
        TransitionManager.beginDelayedTransition(parent as? ViewGroup ?: this, transition)
        val view = LayoutInflater.from(context).inflate(layoutResource, this, false)
        initView(view)
        removeAllViews()
        addView(view)
    }
}
