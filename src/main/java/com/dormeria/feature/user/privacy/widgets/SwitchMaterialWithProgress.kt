/*
 * A SwitchMaterial that can draw a spinning CircularProgressDrawable inside its thumb. The spinner
 * is created only on Android N and above; on older versions progressDrawable stays null and every
 * progress call does nothing. The spinner's colour follows the checked state. A request to show
 * progress starts the animation after a 600 ms delay through a posted Runnable, so a short
 * operation shows no spinner. Hiding the spinner cancels any pending start. Attaching and
 * detaching the view start or stop the animation to match progressVisible.
 */
package com.dormeria.feature.user.privacy.widgets

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dormeria.feature.user.privacy.R
import com.dormeria.utils.extensions.dpf
import com.dormeria.utils.extensions.dpi

/**
 * [SwitchMaterial] with extra functionality to show a progress bar.
 */
class SwitchMaterialWithProgress(context: Context, attrs: AttributeSet) :
    SwitchMaterial(context, attrs) {

    private var progressDrawable: CircularProgressDrawable? = null

    private val checkedProgressColor: Int = ContextCompat.getColor(context, R.color.onPrimary)
    private val uncheckedProgressColor: Int = ContextCompat.getColor(context, R.color.onBackground)
    /**
     * Starts with the unchecked colour, and setChecked replaces it each time the state changes.
     */
    private var progressColor: Int = uncheckedProgressColor

    private val delayedProgressStarter = Runnable { progressDrawable?.start() }

    private var progressVisible: Boolean = false

    override fun setChecked(checked: Boolean) {
        // Sets the colour before super so the spinner matches the new state; this does nothing
        // while progressDrawable is null.
        progressColor = if (checked) checkedProgressColor else uncheckedProgressColor
        progressDrawable?.setColorSchemeColors(progressColor)
        super.setChecked(checked)
    }

    fun setProgressVisible(progressVisible: Boolean) {
        this.progressVisible = progressVisible
        // Removing any pending start first leaves at most one queued, so showing and then hiding
        // within 600 ms never starts the animation.
        removeCallbacks(delayedProgressStarter)
        if (progressVisible) {
            postDelayed(delayedProgressStarter, 600)
        } else {
            progressDrawable?.stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the animation at once, without the delay, when progress was requested while the
        // view was detached.
        if (progressVisible) {
            progressDrawable?.start()
        }
    }

    override fun onDetachedFromWindow() {
        progressDrawable?.stop()
        // Also cancels a pending start, so the animation cannot begin after the view leaves the
        // window.
        removeCallbacks(delayedProgressStarter)
        super.onDetachedFromWindow()
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The progress indicator is drawn as an extra layer on top of the thumb
            progressDrawable = createProgressDrawable()
                .also {
                    it.setColorSchemeColors(progressColor)
                }
        }
    }

    /**
     * Wraps the current thumb and the spinner in a LayerDrawable and installs it as the new thumb.
     * It returns only the spinner, so callers can start, stop and recolour it.
     */
    private fun createProgressDrawable(): CircularProgressDrawable {
        val progressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 2.dpf
        }

        // Layer order matters: the spinner (index 1) is drawn over the thumb, and it is inset by
        // 2.5 dp on each side.
        LayerDrawable(arrayOf(thumbDrawable, progressDrawable)).apply {
            val inset = 2.5.dpi
            setLayerInset(1, inset, inset, inset, inset)
        }.also { thumbDrawable = it }

        return progressDrawable
    }
}
